/*
 * Drives the leave form. The user picks a class, then a time slot and a teacher that belong to
 * that class, then confirms. Class names are fetched once and cached. Picking a class clears the
 * earlier time and teacher choices and fetches that class's slots and teachers. All three pickers
 * share one wheel dialog, and each selection writes an id or value field. confrim checks these
 * fields before it sends the leave request together with the reason read from the view.
 */
package grow.star.com.presenters;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;

import grow.star.com.R;
import grow.star.com.app.APP;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.Child;
import grow.star.com.model.LeaveClassClazzMode;
import grow.star.com.model.LeaveTimeTeacherMode;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.MyUtils;
import grow.star.com.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public  class ILeavePresenterImpl implements ILeavePresenter {

    private Context context;

    //班级选择
    private final int CLASS_TYPE = 1;

    //时间选择
    private final int SELECT_TIME = 2;

    //老师选择
    private final int SELECT_TEACHER = 3;

    //班级选择
    private  List<LeaveClassClazzMode> selectClassBase;//班级LeaveClassClazzMode
    /**
     * Parallel to selectClassBase by index: the picker position indexes both lists.
     */
    private List<String> selectClassStr;

    //请假提醒的老师
    private List<LeaveTimeTeacherMode.TeacherBean> selectTeacherBase;
    /**
     * Parallel to selectTeacherBase by index, and rebuilt together with it.
     */
    private List<String> selectTeacherStr;//老师名称

    //请假时间
    private List<String> selectTimeStr;//时间

    //请假原因
    private  String mReason;

    //请假班级class_id

    private  String mSelectClassId;

    //老师选择ID
    private  String mSelectTeacherId;
    //请假时间
    private  String mSelectTime;
    ILeaveView leaveView;

    public ILeavePresenterImpl(Context context, ILeaveView leaveView) {
        this.context = context;
        this.leaveView = leaveView;
    }

    /**
     * 请假课程班级
     */
    public void selectClassClass(final int position) {
        Child child =APP.getInstance().getChild();
        if(child==null){
            ToastUtil.showToast("请先添加小孩信息");
            return;
        }
        // The cached names are reused. If an earlier fetch gave no classes, selectClassStr stays
        // null, so the next call fetches again.
        if (selectClassStr != null && selectClassStr.size() > 0) {
            shoOptionsDialog(CLASS_TYPE, selectClassStr, position);
        }else {
            HttpMethods.request(HttpMethods.getApi().getLeaveClassClazzList(child.getChild_id()), new BaseObserver<List<LeaveClassClazzMode>>(context) {
                @Override
                public void onNext(List<LeaveClassClazzMode> value) {
                    selectClassBase = value;
                    // An empty reply shows a toast and no picker, and leaves selectClassStr unset.
                    if(selectClassBase.size()==0){
                        ToastUtil.showToast("无请假班级");
                    }else {
                        List<String> soures = new ArrayList<>();
                        for (LeaveClassClazzMode jsonBean : value) {
                            soures.add(jsonBean.getClass_name());
                        }
                        selectClassStr=soures;
                        shoOptionsDialog(CLASS_TYPE, selectClassStr, position);
                    }

                }
            });
        }
    }

    /**
     * 选择课程时段
     */
    public void selectTime(final int position) {
        if (MyUtils.isEmptyString(mSelectClassId)) {
            ToastUtil.showToast("请先选择课程");
            return;
        }else {
            // selectTimeStr is filled only by getTimeAndTeacher after a class is picked, so this
            // toast also shows while that request has not answered.
            if(selectTimeStr!=null&&selectTimeStr.size()>0){
                shoOptionsDialog(SELECT_TIME, selectTimeStr, position);
            }else {
            ToastUtil.showToast("暂无课程时段");
            }
        }
    }

    /**
     * 选择提醒老师
     */
    @Override
    public void selectNotePeople(final int position) {
        if (MyUtils.isEmptyString(mSelectClassId)) {
            ToastUtil.showToast("请先选择课程");
            return;
        }else {
            // The check is on selectTeacherBase but the picker shows selectTeacherStr;
            // getTimeAndTeacher always sets both together.
            if(selectTeacherBase!=null&&selectTeacherBase.size()>0){
                shoOptionsDialog(SELECT_TEACHER, selectTeacherStr, position);
            }else {
                ToastUtil.showToast("暂无教师安排");
            }
        }
    }

    /**
     * 确认请假
     */
    public void confrim(Context context) {

        // The fields are checked in the order class, time, teacher, and only the first missing one
        // is reported.
        if (MyUtils.isEmptyString(mSelectClassId)) {
            ToastUtil.showToast("请选择请假课程");
            return;
        }
        if (MyUtils.isEmptyString(mSelectTime)) {
            ToastUtil.showToast("请选择请假时间");
            return;
        }
        if (MyUtils.isEmptyString(mSelectTeacherId)) {
            ToastUtil.showToast("请选择提醒老师");
            return;
        }
        // The reason is read at confirm time and is not checked, so it may be empty.
        mReason = leaveView.getReason();

        Child child =APP.getInstance().getChild();
        HttpMethods.request(HttpMethods.getApi().leave(
                child.getChild_id(),
                mSelectClassId,
                mSelectTeacherId,
                mSelectTime,
                mReason),
                new BaseObserver<Object>(context) {
                    @Override
                    public void onNext(Object value) {
                        // The reply is turned into text by concatenation, so a null reply reaches
                        // the view as "null".
                        leaveView.onSuccess("" + value);
                    }
                });
    }


    /**
     * type decides which field the chosen row writes. postion preselects the wheel row. list must
     * have the same order as the base list that type uses, because one index is read from both.
     */
    private void shoOptionsDialog(final int type, final List<String> list, int postion) {
        OptionsPickerView build = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type == CLASS_TYPE) {//课程班级选择
                    // options1 is the chosen row. For example, row 2 takes the class id from
                    // selectClassBase.get(2) and the name from list.get(2).
                    mSelectClassId = selectClassBase.get(options1).getClass_id();
                    leaveView.onClassClassSelect(list.get(options1), options1);
                    // Time and teacher belong to the class chosen before, so both are chosen again.
                    mSelectTime = null;
                    mSelectTeacherId = null;
                    // Clears the shown time and teacher with empty text at position 0.
                    leaveView.onTimeSelect("", 0);
                    leaveView.onNotePeopleSelect("", 0);
                    // Runs after the class is stored, because the request uses mSelectClassId. Its
                    // reply arrives later.
                    getTimeAndTeacher();
                } else if (type == SELECT_TIME) {//时间段
                    // The time slot text itself is stored and sent, not an id.
                    mSelectTime =selectTimeStr.get(options1);
                    leaveView.onTimeSelect(list.get(options1), options1);
                } else {//提醒老师
                    mSelectTeacherId = selectTeacherBase.get(options1).getTeacher_id();
                    leaveView.onNotePeopleSelect(list.get(options1), options1);
                }
            }

        }).setLayoutRes(R.layout.pickerview_costom_options, null)
                .setDividerColor(context.getResources().getColor(R.color.color_666666))
                .setDividerType(WheelView.DividerType.WRAP)
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setSubmitColor(context.getResources().getColor(R.color.bnt_ff3170))
                .setCancelColor(context.getResources().getColor(R.color.color_666666))
                .setSelectOptions(postion)
                .build();

        // One-level picker: only options1 is used in the listener.
        build.setPicker(list);//一级选择器
        build.show(true);
    }

    private void getTimeAndTeacher(){
        HttpMethods.request(HttpMethods.getApi().getLeaveTimeTeacher(mSelectClassId), new BaseObserver<LeaveTimeTeacherMode>(context,true) {
            @Override
            public void onNext(LeaveTimeTeacherMode value) {
                // The reply replaces both lists. Teacher names are rebuilt in the same order as
                // the teacher list, so a picker index matches both.
                selectTimeStr = value.getDate();
                selectTeacherBase = value.getTeacher();
                selectTeacherStr=new ArrayList<>();
                for (LeaveTimeTeacherMode.TeacherBean bean : selectTeacherBase) {
                    selectTeacherStr.add(bean.getTeacher_name());
                }
            }
        });
    }
}
