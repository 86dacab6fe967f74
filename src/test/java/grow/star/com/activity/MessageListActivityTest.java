/*
 * Checks the message list. The first page holds ten messages. Tapping each of the first four opens
 * a detail screen whose title and single visible layout match the message kind, and marks the
 * message read on the server and in the row. Two further pages bring the list to 25 messages,
 * followed by a footer saying no more data, and a pull to refresh goes back to one page. A second
 * test keeps a single message of an unknown type, whose detail screen toasts and closes.
 */
package grow.star.com.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.google.gson.JsonArray;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.recycler.ICRecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageListActivityTest extends AppTest {
    /**
     * LAYOUTS and TITLES share their index: the message at list position i opens a detail showing
     * LAYOUTS[i] under TITLES[i].
     */
    private static final int[] LAYOUTS = {R.id.message_detail_layout_system, R.id.message_detail_layout_attendance,
            R.id.message_detail_layout_chat, R.id.message_detail_layout_clazz};
    private static final String[] TITLES = {"系统详情", "考勤详情", "互动消息", "课程详情"};

    @Test
    public void messagesPageInAndTapOpensDetailMarkedRead() throws Exception {
        login();
        MessageListActivity messages = open(MessageListActivity.class);
        ICRecyclerView list = messages.findViewById(R.id.recycler_view);
        waitFor("first page", () -> list.findViewHolderForAdapterPosition(0) != null);
        // getBasicItemCount counts messages only, leaving out the footer row.
        assertEquals(10, list.getAdapter().getBasicItemCount());
        for (int i = 0; i < 4; i++) {
            // Scrolling and idling 50 ms lets the row at position i be bound before it is read.
            list.scrollToPosition(i);
            idle(50);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            click(row.findViewById(R.id.item_view));
            MessageDetailActivity detail = next(MessageDetailActivity.class);
            assertEquals(TITLES[i], text(detail.findViewById(R.id.actionbar_title)));
            for (int j = 0; j < 4; j++) {
                // Exactly one of the four layouts is VISIBLE, the one matching the row; the other
                // three are GONE.
                assertEquals(i == j ? View.VISIBLE : View.GONE, detail.findViewById(LAYOUTS[j]).getVisibility());
            }
            // Rows 0 to 3 hold messages 7001 to 7004; for example, i = 2 gives "7003".
            String id = "700" + (i + 1);
            waitFor("read on the server", () -> "1".equals(record("messages", "id", id).get("isRead").getAsString()));
            // Once the server has marked the message read, the row's unread marker is gone.
            assertEquals(View.GONE, list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivRead).getVisibility());
        }

        for (int page = 2; page <= 3; page++) {
            // The count before the scroll is kept so that growth shows the next page has arrived;
            // 10 + 10 + 5 gives the 25 checked below.
            int before = list.getAdapter().getBasicItemCount();
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitFor("page " + page, () -> list.getAdapter().getBasicItemCount() > before);
        }
        assertEquals(25, list.getAdapter().getBasicItemCount());
        // With 25 messages at positions 0 to 24, position 25 is the footer, so the adapter holds
        // 26 items in all.
        list.scrollToPosition(25);
        idle(100);
        View last = list.findViewHolderForAdapterPosition(24).itemView;
        assertEquals(record("messages", "id", "7025").get("content").getAsString(),
                text(last.findViewById(R.id.tvContentForMessageLiseItem)));
        // Only the last message shows the bottom marker.
        assertEquals(View.VISIBLE, last.findViewById(R.id.tvBottomForListItemMessage).getVisibility());
        assertEquals("没有更多数据了", text(list.findViewHolderForAdapterPosition(25).itemView));
        assertEquals(26, list.getAdapter().getItemCount());

        pull(messages.findViewById(R.id.swipe_refresh_layout));
        // A refresh reloads just the first page, so the message count drops back to ten.
        waitFor("refreshed first page", () -> list.getAdapter().getBasicItemCount() == 10);
    }

    @Test
    public void singleMessageShowsAndUnknownTypeToasts() {
        JsonArray all = list("messages");
        // Walking backwards keeps the removals from shifting the indexes still to be visited.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!all.get(i).getAsJsonObject().get("id").getAsString().equals("7001")) {
                all.remove(i);
            }
        }
        // Type 5 is set on the remaining message; the detail screen answers it with a type error
        // toast.
        record("messages", "id", "7001").addProperty("type", "5");
        login();
        MessageListActivity messages = open(MessageListActivity.class);
        ICRecyclerView list = messages.findViewById(R.id.recycler_view);
        waitFor("the message", () -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.GONE, messages.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The list row still shows the system notice title for this message.
        assertEquals("系统通知", text(row.findViewById(R.id.tvTitleForMessageListItem)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivRead).getVisibility());

        click(row.findViewById(R.id.item_view));
        MessageDetailActivity detail = next(MessageDetailActivity.class);
        assertEquals("类型错误", toast());
        assertTrue(detail.isFinishing());
    }
}
