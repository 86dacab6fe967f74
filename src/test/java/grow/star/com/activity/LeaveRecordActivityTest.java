/*
 * Checks the paged leave records list. The first page is capped at eleven adapter items and starts
 * with the newest leave. Scrolling to the end loads a second page. A leave added to the test data
 * then shows at the top after a pull to refresh, which brings the list back to a single page.
 */
package grow.star.com.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.adapter.LeaveRecordAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LeaveRecordActivityTest extends AppTest {

    @Test
    public void pagedRecordsLoadMoreAndRefresh() throws Exception {
        login();
        LeaveRecordActivity records = open(LeaveRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitFor("first page", () -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals("2026-12-05", day(list, 0));
        assertTrue(text(list.getChildAt(0)).contains("李乐乐的请假条"));
        // At most eleven items fit on one page, so the record at index 11 read below can only come
        // from a further page.
        assertTrue(list.getAdapter().getItemCount() <= 11);

        // Scrolling to the last item is what triggers loading the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("second page", () -> list.getAdapter().getItemCount() >= 12);
        // Index 11 lies on the second page; the dates fall from 2026-12-05 on the first row to
        // 2026-10-03 here, so the records are listed newest first.
        assertEquals("2026-10-03", day(list, 11));

        // A deep copy is taken so that changing its id and date leaves record 6017 untouched. The
        // copy's later date, 2026-12-20, must then sort to the top.
        JsonObject leave = record("leaves", "leave_id", "6017").deepCopy();
        leave.addProperty("leave_id", "6019");
        leave.addProperty("leave_data", "2026-12-20");
        list("leaves").add(leave);
        list.scrollToPosition(0);
        pull(records.findViewById(R.id.swipe));
        // The refresh is complete once the new leave heads the list, and the count shows the first
        // page replaced the old items rather than being appended to them.
        waitFor("refreshed first page", () -> "2026-12-20".equals(day(list, 0)));
        assertTrue(list.getAdapter().getItemCount() <= 11);
    }

    /**
     * Reads the leave date of the adapter item at this position.
     */
    private static String day(RecyclerView list, int position) {
        return ((LeaveRecordAdapter) list.getAdapter()).getItem(position).getLeave_data();
    }
}
