/*
 * Screen for filing a leave request, with its logic in an ILeavePresenterImpl built with this
 * activity as both context and ILeaveView. Taps on the class, start-time and note-person rows pass
 * the position stored in each TextView's tag to the presenter. The ILeaveView callbacks write the
 * chosen text and position back into those TextViews. The confirm button calls confrim, getReason
 * supplies the reason text when asked, and onSuccess closes the screen after a toast.
 */
package grow.star.com.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import grow.star.com.R;
import grow.star.com.base.BaseActivity;
import grow.star.com.presenters.ILeavePresenterImpl;
import grow.star.com.presenters.ILeaveView;
import grow.star.com.utils.MyUtils;

public class LeaveActivity extends BaseActivity implements ILeaveView {


    @BindView(R.id.leave_tv_calss_class)
    TextView mClassClass;

    @BindView(R.id.leave_tv_start_time)
    TextView mStartTime;

    @BindView(R.id.leave_tv_note_people)
    TextView mNotePeople;

    @BindView(R.id.leave_edit_reason)
    EditText mReason;

    private ILeavePresenterImpl leavePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);
        setActionBarLeftImg(R.mipmap.iv_back);
        setActionBarTitle(getString(R.string.leave_title));

        leavePresenter = new ILeavePresenterImpl(this, this);
    }

    @OnClick({R.id.leave_layout_class_class, R.id.leave_layout_time_start, R.id.leave_layout_note_people, R.id.leave_btn_confirm})
    public void onClickView(View v) {

        // Each selector reads the index held in its TextView tag and hands it to the presenter.
        // The tag must already be set when the view is tapped: a null tag throws on toString, and
        // a non-numeric one throws in Integer.parseInt.
        switch (v.getId()) {

            case R.id.leave_layout_class_class:
                leavePresenter.selectClassClass(Integer.parseInt(mClassClass.getTag().toString()));
                break;
            case R.id.leave_layout_time_start:
                leavePresenter.selectTime(Integer.parseInt(mStartTime.getTag().toString()));
                break;
            case R.id.leave_layout_note_people:
                leavePresenter.selectNotePeople(Integer.parseInt(mNotePeople.getTag().toString()));
                break;

            case R.id.leave_btn_confirm:
                leavePresenter.confrim(this);
                break;

        }
    }


    @Override
    public void onClassClassSelect(String result, int position) {

        // The position is stored as a boxed Integer, so the next tap turns it back with toString
        // and parseInt: position 3 becomes tag 3, then the string "3", then 3 again.
        mClassClass.setTag(position);
        mClassClass.setText(result);
    }


    @Override
    public void onTimeSelect(String time, int position) {

        mStartTime.setTag(position);
        mStartTime.setText(time);
    }

    @Override
    public void onNotePeopleSelect(String people, int position) {

        mNotePeople.setTag(position);
        mNotePeople.setText(people);
    }

    @Override
    public String getReason() {
        // Falls back to the leave_reason_default string when the field has no text or
        // MyUtils.isEmptyString rejects it, so a reason is returned even if nothing was typed.
        return mReason.getText() != null && !MyUtils.isEmptyString(mReason.getText().toString())
                ? mReason.getText().toString() :
                getString(R.string.leave_reason_default);
    }

    @Override
    public void onSuccess(String id) {
        showToast("请假成功");
        finish();
    }


}
