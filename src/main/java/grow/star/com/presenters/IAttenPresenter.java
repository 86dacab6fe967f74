package grow.star.com.presenters;

import android.content.Context;

import com.codbking.calendar.CalendarBean;

/**
 * Attendance screen actions: opening the leave screens, loading one month's records and looking up
 * a single day.
 */
public interface IAttenPresenter {
    /**
     * 请假功能
     * @param context 上下文
     */
    void onAskLeave(Context context);

    /**
     * 请假记录功能
     * @param context
     */
    void onAskLeaveRecord(Context context);

    /**
     * 获取传送到后台的数据
     */
    void connect(Context context, CalendarBean bean, String classId);

    /**
     * day is compared with the third number parsed from each fetched record's date.
     */
    void getDataDetail(Context context, int day);
}
