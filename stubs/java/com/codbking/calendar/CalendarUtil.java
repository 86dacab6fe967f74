// Stands in for com.codbking.calendar.CalendarUtil (codbking CalendarExaple library): date helpers
// of the calendar.
package com.codbking.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarUtil {

    /**
     * @return {year, month 1-12, day of month}
     */
    public static int[] getYMD(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * The 42 days (6 weeks, Sunday first) of the grid of a month: the days of the previous month
     * before its 1st, the month, then the days of the next month.
     *
     * @param moth 1-12
     */
    static List<CalendarBean> getMonthOfDayList(int year, int moth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, moth - 1, 1);
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        int shown = year * 12 + moth;
        List<CalendarBean> list = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            CalendarBean bean = new CalendarBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
            int month = bean.year * 12 + bean.moth;
            bean.mothFlag = month < shown ? -1 : (month > shown ? 1 : 0);
            list.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
