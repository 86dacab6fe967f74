/*
 * Builds SpannableStrings that recolour and resize the last occurrence of a substring inside a
 * text. The public overloads locate that occurrence and pass its start and end to the private
 * overloads. Those apply a foreground colour from a resource id and either an absolute size
 * converted from dp or a relative size of 1.0. Empty text gives an empty span string, and a
 * missing or empty substring gives the text unstyled.
 */
package grow.star.com.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

public class TextUtil {


    private static SpannableString setText(Context context, String souse, int start, int end, int colorId, float size) {
        SpannableString spannableString;
        if (MyUtils.isEmptyString(souse)) {
            spannableString = new SpannableString("");
        } else {
            spannableString = new SpannableString(souse);
            // start and end must lie within souse with start no greater than end, or setSpan
            // throws; the public callers guarantee this. Exclusive-exclusive means text later
            // inserted at either edge is not styled.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置的前景色
            // size is cast to int before going to DisplayUtil.dip2px, so 14.7 is treated as 14.
            int realsize = DisplayUtil.dip2px(context, (int) size);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(realsize);
            spannableString.setSpan(sizeSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置的字体大小

        }
        return spannableString;
    }

    private static SpannableString setText(Context context, String souse, int start, int end, int colorId) {
        SpannableString spannableString;
        if (MyUtils.isEmptyString(souse)) {
            spannableString = new SpannableString("");
        } else {
            spannableString = new SpannableString(souse);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置的前景色
            // A relative size of 1.0 keeps the surrounding text size, so this overload changes
            // only the colour.
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.0f);
            spannableString.setSpan(sizeSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置的字体大小

        }
        return spannableString;
    }

    /**
     * sizeDp is passed to the overload that converts it from dp to pixels.
     */
    public static SpannableString setText(Context context, String souse, String needChange, int color, float sizeDp) {
        SpannableString spannableString;
        if (MyUtils.isEmptyString(souse)) {
            spannableString = new SpannableString("");
        } else {
            // The contains check keeps lastIndexOf below from returning -1.
            if (MyUtils.isEmptyString(needChange) || !souse.contains(needChange)) {
                spannableString = new SpannableString(souse);
            } else {
                // lastIndexOf picks the final occurrence: in "3 of 3" with needChange "3", start
                // is 5 and end 6, so only the second 3 is styled.
                int start = souse.lastIndexOf(needChange);
                int end = start + needChange.length();
                spannableString = setText(context, souse, start, end, color, sizeDp);
            }
        }
        return spannableString;
    }
    /**
     * Same lookup as the overload above, but applies colour only.
     */
    public static SpannableString setText(Context context, String souse, String needChange, int color) {
        SpannableString spannableString;
        if (MyUtils.isEmptyString(souse)) {
            spannableString = new SpannableString("");
        } else {
            if (MyUtils.isEmptyString(needChange) || !souse.contains(needChange)) {
                spannableString = new SpannableString(souse);
            } else {
                int start = souse.lastIndexOf(needChange);
                int end = start + needChange.length();
                spannableString = setText(context, souse, start, end, color);
            }
        }
        return spannableString;
    }


}
