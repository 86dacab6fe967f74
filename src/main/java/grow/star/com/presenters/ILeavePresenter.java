package grow.star.com.presenters;

import android.content.Context;

/**
 * LeavePersent：请假presenter
 *
 */

public interface ILeavePresenter {
    //选择课程班级
    void selectClassClass(int position);

    //选择课程时段
    void selectTime(int position);

    //选择提醒老师
    void selectNotePeople(int position);

    //确认请假
    void confrim(Context context);
}
