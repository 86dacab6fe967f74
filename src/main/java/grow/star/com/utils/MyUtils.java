/*
 * String checks (blank text, an 11-digit number starting with 1) and a helper that caches child
 * views on a row view.
 */
package grow.star.com.utils;

import android.util.SparseArray;
import android.view.View;

import java.util.regex.Pattern;

public class MyUtils {

    // 11 位手机号，以 1 开头
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * null 或去掉首尾空白后为空
     */
    public static boolean isEmptyString(String str) {
        // trim() makes whitespace-only text such as "  " count as empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isMobileNum(String mobile) {
        // The whole string must match, so " 13800000000" with a leading space fails. A null
        // argument makes matcher throw NullPointerException.
        return MOBILE.matcher(mobile).matches();
    }

    /**
     * ViewHolder 写法：子 view 缓存在 convertView 的 tag 里，同一 id 只查找一次
     */
    @SuppressWarnings("unchecked")
    public static View getViewFromVH(View convertView, int id) {
        // The cast assumes the tag is either unset or a SparseArray put there by this method. A
        // tag of any other type makes it throw ClassCastException.
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        // A null entry means not cached yet. If the id is missing from the layout, findViewById
        // returns null again, so that lookup repeats on every call.
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return child;
    }
}
