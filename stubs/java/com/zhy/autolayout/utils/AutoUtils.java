// Stands in for com.zhy.autolayout.utils.AutoUtils (hongyangAndroid AutoLayout): scales the pixel
// sizes of a layout written for a 750 px wide design to the screen width.
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {

    //设计稿宽度
    private static final float DESIGN_WIDTH = 750f;

    /**
     * Scales the fixed sizes of view and all views inside it by screen width / 750: layout
     * width/height (not match_parent/wrap_content), margins, padding and text size.
     */
    public static void autoSize(View view) {
        float scale = view.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
        autoSize(view, scale);
    }

    private static void autoSize(View view, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = scale(params.width, scale);
            }
            if (params.height > 0) {
                params.height = scale(params.height, scale);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = scale(margins.leftMargin, scale);
                margins.topMargin = scale(margins.topMargin, scale);
                margins.rightMargin = scale(margins.rightMargin, scale);
                margins.bottomMargin = scale(margins.bottomMargin, scale);
            }
            view.setLayoutParams(params);
        }
        view.setPadding(scale(view.getPaddingLeft(), scale), scale(view.getPaddingTop(), scale),
                scale(view.getPaddingRight(), scale), scale(view.getPaddingBottom(), scale));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                autoSize(group.getChildAt(i), scale);
            }
        }
    }

    private static int scale(int px, float scale) {
        return Math.round(px * scale);
    }
}
