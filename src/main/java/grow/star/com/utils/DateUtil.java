/*
 * Splits the server's dash-separated date text into numbers and builds a midnight Calendar from
 * them.
 */
package grow.star.com.utils;

import java.util.Calendar;

/**
 * 服务器的日期字符串 "yyyy-MM-dd" 的转换
 */
public class DateUtil {

    /**
     * "2018-03-07" -> {2018, 3, 7}
     */
    public static int[] str2IntList(String date) {
        String[] parts = date.split("-");
        // The array is as long as the number of dash-separated parts. "2018-03" gives only two
        // entries, which str2Calendar would then index past.
        int[] ymd = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // A part that is not an integer, such as an empty one from "2018--07", makes parseInt
            // throw NumberFormatException.
            ymd[i] = Integer.parseInt(parts[i]);
        }
        return ymd;
    }

    /**
     * "2018-03-07" -> 2018 年 3 月 7 日 0 点的 Calendar（Calendar.MONTH 从 0 开始，此处为 2）
     */
    public static Calendar str2Calendar(String date) {
        int[] ymd = str2IntList(date);
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond fields, so the result is exactly
        // 00:00 of that day.
        calendar.clear();
        // Subtract 1 because Calendar months start at 0. For "2018-03-07", ymd[1]=3 becomes month
        // 2.
        calendar.set(ymd[0], ymd[1] - 1, ymd[2]);
        return calendar;
    }
}
