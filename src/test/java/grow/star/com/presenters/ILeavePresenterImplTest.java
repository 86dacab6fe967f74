/*
 * Drives LeaveActivity's leave form and checks that each missing choice is reported in turn by a
 * toast: child, then class, then time, then teacher. Each step clicks a field or the confirm
 * button and reads the newest toast. pick() waits for the options picker dialog, chooses a row and
 * submits it. The last part checks that choosing another class clears the chosen teacher, and that
 * the leave records still number 18 at the end.
 */
package grow.star.com.presenters;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.activity.LeaveActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class ILeavePresenterImplTest extends AppTest {

    @Test
    public void missingChoicesAreReportedChildClassTimeTeacherInTurn() {
        LeaveActivity leave = open(LeaveActivity.class);
        // Before login there is no child, so opening the class field reports the child first.
        click(leave, R.id.leave_layout_class_class);
        assertEquals("请先添加小孩信息", toast());
        login();
        // Confirming with nothing chosen reports the class before the time or teacher.
        click(leave, R.id.leave_btn_confirm);
        assertEquals("请选择请假课程", toast());
        click(leave, R.id.leave_layout_note_people);
        assertEquals("请先选择课程", toast());

        click(leave, R.id.leave_layout_class_class);
        pick(1);
        // Choosing a class loads its time slots and teachers, so the test waits until the newest
        // dialog has closed before it opens the teacher picker.
        waitFor("slots and teachers", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(leave, R.id.leave_layout_note_people);
        pick(0);
        click(leave, R.id.leave_btn_confirm);
        assertEquals("请选择请假时间", toast());

        // time and teacher are chosen again after another class is chosen
        click(leave, R.id.leave_layout_time_start);
        pick(0);
        click(leave, R.id.leave_layout_class_class);
        pick(0);
        waitFor("slots and teachers", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The teacher text was filled before this second class choice, so an empty text shows that
        // the class change cleared it.
        assertEquals("", text(leave.findViewById(R.id.leave_tv_note_people)));
        click(leave, R.id.leave_btn_confirm);
        assertEquals("请选择请假时间", toast());
        assertEquals(18, list("leaves").size());
    }

    private void pick(int row) {
        waitFor("picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.optionspicker) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ListView) ((ViewGroup) picker.findViewById(R.id.optionspicker)).getChildAt(0)).performItemClick(null, row, row);
        click(picker.findViewById(R.id.btnSubmit));
    }
}
