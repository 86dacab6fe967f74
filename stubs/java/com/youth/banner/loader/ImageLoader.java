// Stands in for com.youth.banner.loader.ImageLoader (youth banner 1.4.x): loads one banner picture
// into the ImageView that Banner creates for it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /**
     * @param path one entry of the list given to Banner.setImages
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
