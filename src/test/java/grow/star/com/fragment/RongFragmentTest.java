/*
 * Tests the chat tab, which works through the RongIM singleton. The first test resets that
 * singleton's private state by reflection and logs in. It expects the tab to connect as user 1001
 * with a token the fake server issued, list the class groups, pick up a rename on pull-to-refresh,
 * and open a group chat. The second checks that AddressFragment still redraws after its view is
 * torn down and rebuilt by detach and attach. The third feeds unread counts straight to the
 * singleton's observers and checks the tab badge. rong reads any private field of the singleton by
 * name.
 */
package grow.star.com.fragment;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.activity.NewMainActivity;
import grow.star.com.activity.SingleChatActivity;
import grow.star.com.app.APP;
import grow.star.com.model.GroupMode;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RongFragmentTest extends AppTest {

    @Test
    public void chatTabConnectsListsGroupsAndOpensGroupChat() throws Exception {
        // The singleton outlives each test, so clearing its user id and conversation map keeps a
        // connection or conversations left by another test from satisfying the waits below.
        Field user = RongIM.class.getDeclaredField("currentUserId");
        user.setAccessible(true);
        user.set(RongIM.getInstance(), null);
        ((Map<?, ?>) rong("conversations")).clear();
        login();
        NewMainActivity main = open(NewMainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        click((View) tabs.getTabAt(1).getCustomView().getParent());
        // The wait ends when the singleton reports 1001 as its user, and the fake server must then
        // hold a token issued for 1001.
        waitFor("chat connected", () -> "1001".equals(rong("currentUserId")));
        assertNotNull(server.data().getAsJsonObject("rong_tokens").get("1001"));
        View messages = main.findViewById(R.id.viewpager);
        assertTrue(text(messages).contains("暂无会话"));

        click(main, R.id.rong_actionbar_right_radio_button);
        RecyclerView groups = main.findViewById(R.id.recycler_view);
        waitFor("groups", () -> groups.isShown() && groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        // Row text is compared with spaces removed; it joins the group name with the member count
        // 18.
        assertEquals("钢琴启蒙班家长群18人", text(groups.getChildAt(0)).replace(" ", ""));

        // The renamed group only shows if the pull reloads the groups from the server.
        record("classes", "class_id", "3001").addProperty("group_name", "钢琴一班家长群");
        pull(main.findViewById(R.id.swipe));
        waitFor("refreshed group", () -> text(groups.getChildAt(0)).contains("钢琴一班家长群"));

        click(groups.getChildAt(0));
        // The intent is resolved through the package manager, which also handles an implicit
        // intent. The chat screen is then built from that same intent to check its title, and the
        // target id is the class id with a "g" in front.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        ResolveInfo target = app().getPackageManager().resolveActivity(intent, 0);
        assertEquals(SingleChatActivity.class.getName(), target.activityInfo.name);
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, intent).setup().get();
        assertEquals("钢琴一班家长群", ((TextView) chat.findViewById(R.id.actionbar_title)).getText().toString());
        assertEquals("g3001", intent.getData().getQueryParameter("targetId"));
    }

    @Test
    public void addressBookViewMadeAgainStillRedraws() {
        login();
        // A bare FragmentActivity hosts the fragment, and commitNow runs each step at once. Detach
        // then attach destroys and rebuilds the fragment's view while the fragment object stays
        // the same.
        FragmentManager fragments = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        AddressFragment address = new AddressFragment();
        fragments.beginTransaction().add(android.R.id.content, address).commitNow();
        fragments.beginTransaction().detach(address).commitNow();
        fragments.beginTransaction().attach(address).commitNow();
        // Setting the group modes after the rebuild must leave the new RecyclerView with an
        // adapter.
        APP.getInstance().setGroupModes(new ArrayList<GroupMode>());
        assertNotNull(((RecyclerView) address.getView().findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void unreadBadgeOnChatTab() throws Exception {
        login();
        NewMainActivity main = open(NewMainActivity.class);
        TextView badge = ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).getCustomView().findViewById(R.id.message_count);
        assertEquals(View.GONE, badge.getVisibility());
        // the chat SDK reports unread counts to its observers
        for (IUnReadMessageObserver o : new ArrayList<>((List<IUnReadMessageObserver>) rong("unReadObservers"))) {
            o.onCountChanged(5);
        }
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
        for (IUnReadMessageObserver o : new ArrayList<>((List<IUnReadMessageObserver>) rong("unReadObservers"))) {
            // Counts above 99 are shown as "99+", so 120 must display that.
            o.onCountChanged(120);
        }
        assertEquals("99+", badge.getText().toString());
    }

    /**
     * A missing field or an access failure is rethrown unchecked, so lambdas passed to waitFor can
     * call this.
     */
    private static Object rong(String field) {
        try {
            Field f = RongIM.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(RongIM.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
