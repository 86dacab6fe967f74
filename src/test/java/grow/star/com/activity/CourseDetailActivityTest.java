/*
 * Opens a course from the course list and checks the detail screen that follows against the test
 * data. It checks the course title, the total and remaining lessons line, and the first three
 * attendance history rows with their state and time. The empty view must stay hidden while history
 * exists. Last, it opens the detail screen with no course chosen and expects the missing course id
 * toast.
 */
package grow.star.com.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import grow.star.com.AppTest;
import grow.star.com.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CourseDetailActivityTest extends AppTest {

    @Test
    public void detailShowsLessonCountsAndHistory() {
        login();
        CourseActivity courses = open(CourseActivity.class);
        RecyclerView list = courses.findViewById(R.id.listView);
        // The list fills asynchronously, so the row at position 1 must be bound before its detail
        // button can be reached and clicked.
        waitFor("courses", () -> list.findViewHolderForAdapterPosition(1) != null);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.course_item_detail));
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        RecyclerView history = detail.findViewById(R.id.recycler_view);
        // Waiting for position 2 guarantees that all three rows read in the loop below are bound.
        waitFor("history", () -> history.findViewHolderForAdapterPosition(2) != null);
        assertEquals("少儿舞蹈班", text(detail.findViewById(R.id.actionbar_title)));
        assertEquals("总课时：20节　剩余课时：3节", text(detail.findViewById(R.id.course_detail_class_info)));
        // The adapter holds all twenty history entries, although only the first three are bound
        // and checked here.
        assertEquals(20, history.getAdapter().getItemCount());
        String[] states = {"请假", "旷课", "上课"};
        for (int i = 0; i < 3; i++) {
            View row = history.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(states[i], text(row.findViewById(R.id.tv_item_course_detail_state)));
        }
        assertEquals("2026-11-03 17:00", text(history.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_item_course_detail_time)));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.emptyview).getVisibility());

        // This second start carries no chosen course, so the screen reports the empty clazz_id
        // straight away.
        open(CourseDetailActivity.class);
        assertEquals("clazz_id empty", toast());
    }
}
