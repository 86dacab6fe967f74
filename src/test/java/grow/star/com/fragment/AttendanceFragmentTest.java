/*
 * Drives the attendance tab of the main screen with a single record for child 2001 on day 3 of the
 * current month. It checks the calendar's day marks, the detail list for a chosen day, and that
 * the right-hand image opens the leave records. The public static helpers each do one job.
 * onlyRecord reshapes the fake server data before login, and cell finds a visible day in the
 * calendar grid. mark returns that cell's state image, and rows flattens a ListView's rows into
 * one string.
 */
package grow.star.com.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.activity.LeaveRecordActivity;
import grow.star.com.activity.NewMainActivity;

import org.junit.Test;

import java.time.YearMonth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttendanceFragmentTest extends AppTest {

    @Test
    public void attendanceTabShowsMarksAndDayRecords() {
        // YearMonth.toString gives yyyy-MM, so the record falls in the month the test expects the
        // calendar to show.
        String month = YearMonth.now().toString();
        onlyRecord(month + "-03", "3", "07:07");
        login();
        NewMainActivity main = open(NewMainActivity.class);
        // The tab's custom view sits inside the clickable tab view, so the click goes to its
        // parent; index 2 is the attendance tab.
        click((View) ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).getCustomView().getParent());
        View root = null;
        // If no AttendanceFragment is attached, root stays null and the next lookup throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AttendanceFragment) {
                root = f.getView();
            }
        }
        ViewGroup days = (ViewGroup) ((ViewGroup) root.findViewById(R.id.calendarDateView)).getChildAt(0);
        waitFor("month marks", () -> mark(cell(days, 3)).isShown());
        // work_type "3" is expected to show the point_failed image, while day 4 has no record and
        // its mark stays invisible.
        assertEquals(R.mipmap.point_failed, shadowOf(mark(cell(days, 3)).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, mark(cell(days, 4)).getVisibility());

        // Picking day 3 must set the selected-date text, and the list must show the record's start
        // time and class name.
        click(cell(days, 3));
        assertEquals(month + "-03", ((TextView) root.findViewById(R.id.attendance_select_time_tv)).getText().toString());
        ListView records = root.findViewById(R.id.list);
        View empty = root.findViewById(R.id.empty_view);
        waitFor("day records", () -> rows(records).contains("07:07"));
        assertTrue(rows(records).contains("钢琴启蒙班"));
        click(cell(days, 4));
        // Day 4 has no records, so the empty view must appear.
        waitFor("empty day", () -> empty.isShown());

        click(main.getRightImg());
        next(LeaveRecordActivity.class);
    }

    /** Leaves child 2001 one attendance record in the month of the date. */
    public static void onlyRecord(String date, String type, String start) {
        // Walks backwards so that removing index i does not shift entries not yet visited.
        // date.substring(0, 7) is the yyyy-MM prefix, so every record of child 2001 in that month
        // goes before the new one for class 3001 is added.
        JsonArray all = list("attendance");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            if (a.get("child_id").getAsString().equals("2001") && a.get("date").getAsString().startsWith(date.substring(0, 7))) {
                all.remove(i);
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("child_id", "2001");
        a.addProperty("class_id", "3001");
        a.addProperty("date", date);
        a.addProperty("start_time", start);
        a.addProperty("end_time", "17:00");
        a.addProperty("start_status", "已签到");
        a.addProperty("end_status", "已签退");
        a.addProperty("work_type", type);
        all.add(a);
    }

    /** The calendar cell of that day of the month shown. */
    public static View cell(ViewGroup days, int day) {
        // Hidden cells are skipped, so only a visible cell whose text equals the day number
        // matches; with no match the test fails with an AssertionError naming the day.
        for (int i = 0; i < days.getChildCount(); i++) {
            View c = days.getChildAt(i);
            if (c.getVisibility() == View.VISIBLE && text(c.findViewById(R.id.text)).equals("" + day)) {
                return c;
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** The text of every row the list's adapter makes. */
    public static String rows(ListView list) {
        StringBuilder all = new StringBuilder();
        // A null adapter gives an empty string. Each row is built through getView with no view to
        // reuse, so the text reflects the adapter's current data.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            all.append(text(list.getAdapter().getView(i, null, list)));
        }
        return all.toString();
    }

    public static ImageView mark(View cell) {
        return cell.findViewById(R.id.state_img);
    }
}
