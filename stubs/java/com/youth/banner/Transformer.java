// Stands in for com.youth.banner.Transformer (youth banner 1.4.x): the page animations that
// Banner.setBannerAnimation takes, as ViewPager.PageTransformer classes.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /**
     * Plain slide: the pages move with the finger and keep their look.
     */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
