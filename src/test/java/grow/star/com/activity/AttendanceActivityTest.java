/*
 * Drives the attendance screen from the home screen. It seeds one record in the previous month,
 * checks the date label, steps a month back and waits for day 5's mark, then taps that day to load
 * its records. It then steps forward again and checks that the floating button and search icon
 * open the leave screens.
 */
package grow.star.com.activity;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import grow.star.com.AppTest;
import grow.star.com.R;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import static grow.star.com.fragment.AttendanceFragmentTest.cell;
import static grow.star.com.fragment.AttendanceFragmentTest.mark;
import static grow.star.com.fragment.AttendanceFragmentTest.onlyRecord;
import static grow.star.com.fragment.AttendanceFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AttendanceActivityTest extends AppTest {

    @Test
    public void monthArrowsLoadMarksAndLeaveButtonsOpenTheirScreens() {
        // YearMonth prints as yyyy-MM, so adding -05 names the fifth of last month.
        String before = YearMonth.now().minusMonths(1).toString();
        onlyRecord(before + "-05", "1", "08:08");
        login();
        MainActivity home = open(MainActivity.class);
        click(home, R.id.main_attendance_img);
        AttendanceActivity atten = next(AttendanceActivity.class);
        TextView time = atten.findViewById(R.id.attendance_select_time_tv);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")), time.getText().toString());
        ViewGroup days = (ViewGroup) ((ViewGroup) atten.findViewById(R.id.calendarDateView)).getChildAt(0);

        click(atten, R.id.attendance_left_month_img);
        // After a month step, the label shows the first of that month in ISO form, not the
        // yyyy/MM/dd form shown on opening.
        assertEquals(before + "-01", time.getText().toString());
        // Marks come from the server asynchronously, so the test runs the looper until they show.
        waitFor("marks of the month before", () -> mark(cell(days, 5)).isShown());
        assertEquals(R.mipmap.point, shadowOf(mark(cell(days, 5)).getDrawable()).getCreatedFromResId());
        click(cell(days, 5));
        ListView records = atten.findViewById(R.id.list);
        waitFor("day records", () -> rows(records).contains("08:08"));

        click(atten, R.id.attendance_right_month_img);
        assertEquals(LocalDate.now().toString(), time.getText().toString());

        click(atten, R.id.floatBtn);
        next(LeaveActivity.class);
        // next() takes the next started intent, so each click is checked against its own screen.
        click(atten, R.id.actionber_img_search);
        next(LeaveRecordActivity.class);
    }
}
