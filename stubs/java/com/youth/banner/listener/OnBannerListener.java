// Stands in for com.youth.banner.listener.OnBannerListener (youth banner 1.4.x): the tap callback
// of Banner.
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * @param position index of the tapped picture in the list given to Banner.setImages
     */
    void OnBannerClick(int position);
}
