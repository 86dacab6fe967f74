/*
 * Opens the course tab of the main screen and checks the first class row's counts and fee. The
 * first row's detail link must open CourseDetailActivity for class 3001. The second row's
 * timetable link must open CourseArrangementActivity for class 3002, titled with that class name.
 */
package grow.star.com.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.activity.CourseArrangementActivity;
import grow.star.com.activity.CourseDetailActivity;
import grow.star.com.activity.NewMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CourseFragmentTest extends AppTest {

    @Test
    public void courseTabListsClassesAndOpensDetailAndTimetable() {
        login();
        NewMainActivity main = open(NewMainActivity.class);
        settle();
        // Empties the record of activities started so far, so the checks of started activities
        // below begin with this test's own clicks.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // what the main screen started by itself (version check) is not this test's
        }
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The tab strip's first child holds the tab views; the one at index 3 is the course tab,
        // as the title check confirms.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        assertEquals("课程", text(main.findViewById(R.id.actionbar_title)));
        RecyclerView list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseFragment) {
                list = f.getView().findViewById(R.id.listView);
            }
        }
        // list is reassigned in the loop, so it is copied to an effectively final local that the
        // lambda may capture.
        RecyclerView courses = list;
        // Waiting for position 1 makes sure two rows are bound before both are used below.
        waitFor("courses", () -> courses.findViewHolderForAdapterPosition(1) != null);
        View first = courses.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("钢琴启蒙班", text(first.findViewById(R.id.course_item_clazz_type)));
        // The expected counts fit together: 18 + 24 = 42.
        assertEquals("42", text(first.findViewById(R.id.course_item_class_all)));
        assertEquals("18", text(first.findViewById(R.id.course_item_class_do)));
        assertEquals("24", text(first.findViewById(R.id.course_item_class_no)));
        // The fee is expected as a float string, "2880.0" rather than "2880".
        assertEquals("2880.0", text(first.findViewById(R.id.course_item_pay)));

        click(first.findViewById(R.id.course_item_detail));
        assertEquals("3001", next(CourseDetailActivity.class).getClazzid());
        click(courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_course_item_course_items));
        CourseArrangementActivity timetable = next(CourseArrangementActivity.class);
        assertEquals("3002", timetable.getIntent().getStringExtra("class_id"));
        assertEquals("少儿舞蹈班", text(timetable.findViewById(R.id.actionbar_title)));
    }
}
