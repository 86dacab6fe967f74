/*
 * Opens the first course's timetable from the course list and checks its title and weekday
 * lessons. It then opens the timetable without a course and checks the all-courses title and rows,
 * which add the class name. day() taps a weekday, and rows() renders every adapter row to its
 * text.
 */
package grow.star.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import grow.star.com.AppTest;
import grow.star.com.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CourseArrangementActivityTest extends AppTest {

    @Test
    public void timetableOfOneClassShowsOnlyItsLessonsAndWithoutClassShowsAll() {
        login();
        CourseActivity courses = open(CourseActivity.class);
        RecyclerView list = courses.findViewById(R.id.listView);
        // Waiting for position 1 ensures at least two courses are bound before the first is
        // tapped.
        waitFor("courses", () -> list.findViewHolderForAdapterPosition(1) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_course_item_course_items));
        CourseArrangementActivity piano = next(CourseArrangementActivity.class);
        assertEquals("钢琴启蒙班", text(piano.findViewById(R.id.actionbar_title)));
        ListView lessons = piano.findViewById(R.id.listWeekContent);
        // Position 0 is Monday, shown first; one row there means the initial load is done.
        waitFor("monday", () -> lessons.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("16:00-17:00   A101"), rows(lessons));
        assertEquals(Arrays.asList(), day(piano, 1));
        // An empty day shows the empty-course panel; the next, non-empty day hides it again.
        assertEquals(View.VISIBLE, piano.findViewById(R.id.linearEmptyCourse).getVisibility());
        assertEquals(Arrays.asList("09:00-10:30   A101"), day(piano, 5));
        assertEquals(View.GONE, piano.findViewById(R.id.linearEmptyCourse).getVisibility());
        ListView days = piano.findViewById(R.id.listWeek);
        TextView saturday = days.getAdapter().getView(5, null, days).findViewById(R.id.tvWeekForWeekItem);
        // After Saturday is tapped, a freshly built row for it carries the highlight colour.
        assertEquals(piano.getResources().getColor(R.color.bnt_ff3170), saturday.getCurrentTextColor());

        // Opened with a bare intent, so no class is chosen and every class's lessons appear.
        CourseArrangementActivity all = open(CourseArrangementActivity.class);
        assertEquals("总课程", text(all.findViewById(R.id.actionbar_title)));
        ListView allLessons = all.findViewById(R.id.listWeekContent);
        waitFor("monday", () -> allLessons.getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("09:00-10:30   A101   钢琴启蒙班", "14:00-15:30   B201   少儿舞蹈班"), day(all, 5));
        assertEquals(Arrays.asList("17:00-18:00   B201   少儿舞蹈班"), day(all, 1));
    }

    /** Taps the weekday and returns that day's rows. */
    private List<String> day(CourseArrangementActivity activity, int position) {
        ListView days = activity.findViewById(R.id.listWeek);
        // Fires the list's item-click listener as a tap would; the short idle lets the content
        // list update.
        shadowOf(days).performItemClick(position);
        idle(10);
        return rows(activity.findViewById(R.id.listWeekContent));
    }

    private List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView builds a new row each time, so the text comes from the adapter's
            // data.
            rows.add(text(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }
}
