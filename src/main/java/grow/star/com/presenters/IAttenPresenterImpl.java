/*
 * Presenter for the attendance screen: opens the leave and leave-record screens, fetches one
 * month's attendance list for a class and the current child, and keeps it in memory. getDataDetail
 * reads one day's records from that list, so it finds something only after a connect call has
 * succeeded. Results go back to the screen through the IAttendanceView callbacks.
 */
package grow.star.com.presenters;

import android.content.Context;
import android.content.Intent;

import com.codbking.calendar.CalendarBean;

import grow.star.com.activity.LeaveActivity;
import grow.star.com.activity.LeaveRecordActivity;
import grow.star.com.app.APP;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.AttendanceMode;
import grow.star.com.model.Child;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class IAttenPresenterImpl implements IAttenPresenter {
    private IAttendanceView view;

    public IAttenPresenterImpl(IAttendanceView view) {
        this.view = view;
    }

    @Override
    public void onAskLeave(Context context) {
        context.startActivity(new Intent(context, LeaveActivity.class));
    }

    @Override
    public void onAskLeaveRecord(Context context) {
        context.startActivity(new Intent(context, LeaveRecordActivity.class));
    }

    /**
     * Year, month and class of the last request, as "year-month-class"; null until the first one.
     */
    private String lastRequestKey;
    @Override
    public void connect(Context context, CalendarBean bean, String classId) {
        // A request is sent only when the year, month or class differs from the last one
        // requested; otherwise the cached list stays. A failed request is sent again next time.
        if (!(bean.year + "-" + bean.moth + "-" + classId).equals(this.lastRequestKey)) {
            this.lastRequestKey = bean.year + "-" + bean.moth + "-" + classId;
            Child child = APP.getInstance().getChild();
            // With no child chosen, the request is still sent, with an empty child id.
            String id = "";
            if (null != child) {
                id = child.getChild_id();
            }
            HttpMethods.request(HttpMethods.getApi().getAttendance(classId, id, "" + bean.year, "" + bean.moth, ""), new BaseObserver<List<AttendanceMode>>(context, "加载中...") {
                @Override
                public void onNext(List<AttendanceMode> value) {
                    // The cache is replaced before the view is told, so a getDataDetail call made
                    // from onConnected already sees the new month.
                    modes = value;
                    view.onConnected(value);
                }

                @Override
                public void onError(Throwable e) {
                    lastRequestKey = null;
                    super.onError(e);
                }
            });
        }
    }

    /**
     * Written only by connect's onNext and read by getDataDetail.
     */
    private List<AttendanceMode> modes;
    @Override
    public void getDataDetail(Context context, int day) {
        // Before any successful connect this list is empty, so the view gets an empty day.
        if(modes==null) modes = new ArrayList<>();
        for (AttendanceMode mode : modes) {
            int recordDay = DateUtil.str2IntList(mode.getDate())[2];
            if(recordDay==day){
                view.getDayDetail(mode.getContent());
                // The first record whose day matches wins, and later records for the same day are
                // ignored.
                return;
            }
        }
        // No record for that day gives the view an empty list rather than null.
        view.getDayDetail(new ArrayList<>());
    }
}
