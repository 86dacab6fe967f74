/*
 * Fills in the leave form in the order the screen enforces: course, then time slot, then teacher
 * to remind. Picking a time before a course, or confirming before a teacher is chosen, each raise
 * a toast. The course pick loads the time slots and teachers behind a loading dialog, and the test
 * waits for it to close. The leave that is finally sent must be stored with the picked ids and
 * start time and with the default reason, because no reason is typed.
 */
package grow.star.com.activity;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import grow.star.com.AppTest;
import grow.star.com.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LeaveActivityTest extends AppTest {

    @Test
    public void leaveWithPickedChoicesIsStoredWithDefaultReason() {
        login();
        LeaveActivity leave = open(LeaveActivity.class);
        // A time is refused before any course is chosen, and the toast appears without waiting for
        // the server.
        click(leave, R.id.leave_layout_time_start);
        assertEquals("请先选择课程", toast());

        click(leave, R.id.leave_layout_class_class);
        assertEquals("钢琴启蒙班", pick(0));
        assertEquals("钢琴启蒙班", shown(leave, R.id.leave_tv_calss_class));
        // The course pick starts loading slots and teachers. Picking a time before that dialog
        // closes would find the loading dialog instead of the picker.
        waitLoaded();
        click(leave, R.id.leave_layout_time_start);
        assertEquals("2026-12-21 16:00-17:00", pick(1));
        click(leave, R.id.leave_btn_confirm);
        // Confirming without a teacher is refused before anything is sent.
        assertEquals("请选择提醒老师", toast());
        click(leave, R.id.leave_layout_note_people);
        assertEquals("陈老师", pick(1));
        assertEquals("陈老师", shown(leave, R.id.leave_tv_note_people));

        click(leave, R.id.leave_btn_confirm);
        waitForToast("请假成功");
        assertTrue(leave.isFinishing());
        // 6019 is the id the test data gives the new leave; the fields checked below are the ids
        // of the picked course, the picked teacher and the logged-in child.
        JsonObject stored = record("leaves", "leave_id", "6019");
        assertEquals("2001", stored.get("child_id").getAsString());
        assertEquals("3001", stored.get("class_id").getAsString());
        assertEquals("4002", stored.get("teacher_id").getAsString());
        assertEquals("2026-12-21 16:00", stored.get("start_time").getAsString());
        // No reason was typed, so the stored reason is the screen's default text.
        assertEquals("孩子有事，需要请假", stored.get("leave_resson").getAsString());
    }

    /**
     * Returns the text currently shown by the TextView with this id.
     */
    private static String shown(LeaveActivity leave, int id) {
        return ((TextView) leave.findViewById(id)).getText().toString();
    }

    /** Taps the row in the picker that opened and confirms it; returns the row's text. */
    private String pick(int row) {
        // Another dialog may still be the latest one, so the picker counts as open only once it is
        // showing and contains the options wheel.
        waitFor("picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.optionspicker) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel is the first child of the options picker group and is handled here as a
        // ListView.
        ListView wheel = (ListView) ((ViewGroup) picker.findViewById(R.id.optionspicker)).getChildAt(0);
        // Selects the row by position, with its id equal to the position; no row view is needed
        // for the click.
        wheel.performItemClick(null, row, row);
        click(picker.findViewById(R.id.btnSubmit));
        // The returned text is read from the wheel's adapter at the picked position, so it is the
        // value the confirm button took.
        return String.valueOf(wheel.getAdapter().getItem(row));
    }

    /** Waits until the class's time slots and teachers are loaded (its loading dialog closes). */
    private void waitLoaded() {
        waitFor("slots and teachers", () -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
