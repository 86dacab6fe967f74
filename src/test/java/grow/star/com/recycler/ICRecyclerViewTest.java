/*
 * Checks how ICRecyclerView on the message list handles an empty list, paging and its footer. The
 * server's message array `all` is changed in place between pull-to-refresh calls, so each refresh
 * sees its current contents. With no messages for child 2001 the empty view shows and the list
 * hides. After ten messages come back, a full page shows a loading footer, and the empty next page
 * turns load-more off with a "no more data" footer. hideLoadMore drops the footer, and with no
 * empty view an empty list shows a single blank footer row.
 */
package grow.star.com.recycler;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.activity.MessageListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ICRecyclerViewTest extends AppTest {

    @Test
    public void footerFollowsPagingAndEmptyListShowsEmptyViewOrBlank() throws Exception {
        JsonArray all = list("messages");
        JsonArray firstTen = new JsonArray();
        // Walking backwards means remove(i) never shifts an index still to be visited.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("child_id").getAsString().equals("2001")) {
                JsonElement m = all.remove(i);
                // Every message of child 2001 is taken out, but only those with an id up to 7010
                // are kept to be put back. The rest never return, so the page after these ten is
                // empty.
                if (Integer.parseInt(m.getAsJsonObject().get("id").getAsString()) <= 7010) {
                    firstTen.add(m);
                }
            }
        }
        login();
        MessageListActivity messages = open(MessageListActivity.class);
        ICRecyclerView list = messages.findViewById(R.id.recycler_view);
        View empty = messages.findViewById(R.id.empty_view);
        waitFor("empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        all.addAll(firstTen);
        pull(messages);
        // Ten items make a full page, so load-more stays on and the list asks for another page.
        waitFor("a full page", () -> list.getAdapter().getBasicItemCount() == 10);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(list.isEnableLoadMore());
        // After ten items, adapter position 10 is the footer. Scrolling to it binds it, and
        // idle(50) lets the layout run.
        list.scrollToPosition(10);
        idle(50);
        View footer = list.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("正在加载…", text(footer.findViewById(R.id.tvLoadMore)));
        assertEquals(View.VISIBLE, footer.findViewById(R.id.bottom_progress_bar).getVisibility());

        // the next page is empty: no more data, the list stays
        waitFor("no more", () -> !list.isEnableLoadMore());
        idle(50);
        footer = list.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("没有更多数据了", text(footer.findViewById(R.id.tvLoadMore)));
        assertEquals(View.GONE, footer.findViewById(R.id.bottom_progress_bar).getVisibility());
        // Ten messages plus the footer give 11 adapter items.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());

        // Removing the footer drops the count from 11 to 10.
        list.hideLoadMore();
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(list.isEnableLoadMore());

        // without an empty view, an empty list shows the blank footer
        for (JsonElement m : firstTen) {
            // remove(JsonElement) matches by equality, so these are the same ten elements that
            // were added back.
            all.remove(m);
        }
        // With no empty view, an empty list stays visible and shows one blank footer row instead.
        list.setEmptyView(null);
        pull(messages);
        waitFor("blank", () -> list.getAdapter().getItemCount() == 1);
        settle();
        assertEquals("暂无数据", text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvLoadMore)));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    private static void pull(MessageListActivity messages) throws Exception {
        pull((SwipeRefreshLayout) messages.findViewById(R.id.swipe_refresh_layout));
    }
}
