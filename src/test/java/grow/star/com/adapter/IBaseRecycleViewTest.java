/*
 * Exercises the paged list behind CourseActivity. The first page shows ten courses plus a footer
 * row, and scrolling to the end loads the next page. A page of fewer than ten turns the footer
 * into the end message and stops further loads. The second test empties the enrolments to get the
 * empty view, then restores them and pulls to refresh. enrol adds the server data that makes a
 * second page, and scrollToEnd makes the scroll the loader reacts to.
 */
package grow.star.com.adapter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.activity.CourseActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IBaseRecycleViewTest extends AppTest {

    @Test
    public void loadMoreAppendsNextPageAndStopsAfterShortPage() {
        enrol(10);
        login();
        CourseActivity courses = open(CourseActivity.class);
        RecyclerView list = courses.findViewById(R.id.listView);
        // Eleven items means ten courses plus the footer row at position 10.
        waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        idle(100);
        // Before more is loaded, the footer shows the pull-up-to-load hint.
        assertEquals("上拉加载更多...", text(list.findViewHolderForAdapterPosition(10).itemView));

        scrollToEnd(list);
        // Thirteen is twelve courses plus the footer, so the second page brought two courses,
        // fewer than ten, and ended the list.
        waitFor("second page", () -> list.getAdapter().getItemCount() == 13);
        assertTrue(((SwipeRefreshLayout) courses.findViewById(R.id.swipe)).isEnabled());
        list.scrollToPosition(12);
        idle(100);
        assertEquals("书法提高班", text(list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.course_item_clazz_type)));
        assertEquals("别扯了，到底了", text(list.findViewHolderForAdapterPosition(12).itemView));

        // Ten more enrolments now exist on the server, yet the count stays 13, because after a
        // short page the list asks for no more.
        enrol(10);
        scrollToEnd(list);
        settle();
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyListShowsEmptyViewUntilRefreshBringsCourses() throws Exception {
        JsonArray enrolments = list("enrolments");
        // deepCopy keeps the records so they can be put back after the empty state is checked; the
        // loop then clears the server's array in place.
        JsonArray saved = enrolments.deepCopy();
        while (enrolments.size() > 0) {
            enrolments.remove(0);
        }
        login();
        CourseActivity courses = open(CourseActivity.class);
        RecyclerView list = courses.findViewById(R.id.listView);
        View empty = courses.findViewById(R.id.emptyview);
        waitFor("empty view", () -> empty.getVisibility() == View.VISIBLE);
        // While the empty view shows, the list is INVISIBLE rather than GONE; after the refresh
        // the two swap.
        assertEquals(View.INVISIBLE, list.getVisibility());

        enrolments.addAll(saved);
        SwipeRefreshLayout swipe = courses.findViewById(R.id.swipe);
        pull(swipe);
        waitFor("courses", () -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, empty.getVisibility());
        // After the pull the spinner must have stopped, and row 1 holds the dance class.
        assertFalse(swipe.isRefreshing());
        idle(100);
        assertEquals("少儿舞蹈班", text(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.course_item_clazz_type)));
    }

    /** Enrols child 2001 in the calligraphy class again, n times. */
    private void enrol(int n) {
        // Copies the enrolment of class 3003 n times for child 2001, so each copy adds one course
        // row to that child's list.
        JsonObject calligraphy = record("enrolments", "class_id", "3003");
        for (int i = 0; i < n; i++) {
            JsonObject e = calligraphy.deepCopy();
            e.addProperty("child_id", "2001");
            list("enrolments").add(e);
        }
    }

    /** Scrolls from the top to the last row as a fling does, ending with the list at rest. */
    private void scrollToEnd(RecyclerView list) {
        // Starting from the top gives the smooth scroll a real distance, so the list passes
        // through the scroll states a fling would cause before it comes to rest.
        list.scrollToPosition(0);
        idle(100);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("scroll end", () -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }
}
