/*
 * Converts dp values to pixels in two rounding styles and reads the screen width from the display
 * metrics.
 */
package grow.star.com.utils;

import android.content.Context;
import android.util.TypedValue;

public class DisplayUtil {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 1.5, 3 dp gives
        // 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * dp 转 px，按系统的换算
     */
    public static int dip2Px(Context context, int dp) {
        // The plain int cast truncates, so at density 1.5, 3 dp gives 4.5, which becomes 4 px.
        // This is one less than dip2px for the same input.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 屏幕宽度，px
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
