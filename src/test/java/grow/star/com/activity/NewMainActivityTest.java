/*
 * Checks the newer home screen. It loads the news, banner, notice, attendance counts and renewal
 * line, and a pull refresh shows changed data. With no child it shows no class to renew. Its tiles
 * start their screens, while two links only switch pages of its pager. The push registration id
 * made when the app starts is sent to the server for the child.
 */
package grow.star.com.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import cn.jpush.android.api.JPushInterface;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.app.MyApplication;
import grow.star.com.utils.SPUtil;
import grow.star.com.views.VerticalTextview;
import grow.star.com.webview.WebviewActivity;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class NewMainActivityTest extends AppTest {

    /**
     * The fixed day set by one test is cleared after every test so that it does not carry over to
     * later ones.
     */
    @After
    public void clearToday() {
        System.clearProperty("stub.today");
    }

    /**
     * Logs in, opens the home screen and waits until the news list has rows, which is taken as the
     * home data having loaded.
     */
    private NewMainActivity startMain() {
        login();
        NewMainActivity main = open(NewMainActivity.class);
        ListView news = main.findViewById(R.id.lvNewsForMain);
        waitFor("home data", () -> news.getAdapter().getCount() > 0);
        return main;
    }

    @Test
    public void homeShowsDataAndPullRefreshes() throws Exception {
        // Fixes the day under stub.today before the home screen loads; the attendance counts
        // checked below are taken with this day in place.
        System.setProperty("stub.today", "2026-11-04");
        NewMainActivity main = startMain();
        assertEquals(5, ((ListView) main.findViewById(R.id.lvNewsForMain)).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_message_point).getVisibility());
        ViewGroup banner = main.findViewById(R.id.main_banner);
        // The banner's second child holds one indicator per picture, four here.
        assertEquals(4, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        ImageView page = (ImageView) ((ViewPager) banner.getChildAt(0)).getChildAt(0);
        // Banner pictures load asynchronously, so the first page is waited on until it has a
        // drawable.
        waitFor("banner picture", () -> page.getDrawable() != null);
        VerticalTextview notice = main.findViewById(R.id.ver_text_view_fragment);
        assertEquals("元旦放假通知：1月1日至3日停课", ((TextView) notice.getCurrentView()).getText().toString());
        // Signed, on leave and absent counts for that day are 1, 1 and 0.
        assertEquals("1", text(main.findViewById(R.id.tvSignForMain)));
        assertEquals("1", text(main.findViewById(R.id.tvLeaveForMain)));
        assertEquals("0", text(main.findViewById(R.id.tvSignNotForMain)));
        assertEquals("您有 1 门课程需要续费", text(main.findViewById(R.id.tvClassCountForMain)));

        // all messages read, no class near its end: a pull shows both
        for (JsonElement m : list("messages")) {
            m.getAsJsonObject().addProperty("isRead", "1");
        }
        record("enrolments", "class_id", "3002").addProperty("hour_in", "100");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_layout);
        pull(swipe);
        // Both changes are checked only after the refresh indicator stops.
        waitFor("refresh", () -> !swipe.isRefreshing());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.main_message_point).getVisibility());
        assertEquals("暂无课程需要续费", text(main.findViewById(R.id.tvClassCountForMain)));
    }

    @Test
    public void homeWithoutChildShowsDataAndNoClassToRenew() {
        record("users", "user_id", "1001").add("children", new JsonArray());
        NewMainActivity main = startMain();
        assertEquals("暂无课程需要续费", text(main.findViewById(R.id.tvClassCountForMain)));
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        NewMainActivity main = startMain();
        shadowOf(app()).clearNextStartedActivities();
        opens(main, R.id.main_left_img, MyInfoActivity.class);
        opens(main, R.id.ivTopRightForMain, MessageListActivity.class);
        // The test tile opens the web screen with type 2; the default of 0 makes a missing extra
        // fail.
        assertEquals(2, opens(main, R.id.linearTestForMain, WebviewActivity.class).getIntExtra(WebviewActivity.TYPE, 0));
        opens(main, R.id.linearClassForMain, CourseArrangementActivity.class);
        opens(main, R.id.linearFeedbackForMain, ComplaintActivity.class);
        opens(main, R.id.linearAboutForMain, AboutActivity.class);
        opens(main, R.id.linearMoreNewForMain, InformationListActivity.class);
        click(main, R.id.linearCommingForMain);
        assertEquals("更多内容我们正在开发中，敬请期待", toast());

        // These two links switch the home pager to pages 2 and 3 instead of starting a screen.
        ViewPager pager = main.findViewById(R.id.viewpager);
        click(main, R.id.linearkaoBottomForMain);
        assertEquals(2, pager.getCurrentItem());
        click(main, R.id.tvClassCountForMain);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void pushIdFromAppStartIsSentForTheChild() throws Exception {
        // SPUtil keeps the preferences of an earlier test's application: start this one afresh
        Field cached = SPUtil.class.getDeclaredField("sInstance");
        cached.setAccessible(true);
        cached.set(null, null);
        ((MyApplication) app()).onCreate();
        String rid = JPushInterface.getRegistrationID(app());
        // App start obtains a non-empty JPush registration id and keeps it in SPUtil.
        assertFalse(rid.isEmpty());
        assertEquals(rid, SPUtil.getRegId());

        login();
        open(NewMainActivity.class);
        // The server's rids map is keyed by child id, so the home screen must send the id for
        // child 2001.
        waitFor("rid on server", () -> server.data().getAsJsonObject("rids").has("2001"));
        assertEquals(rid, server.data().getAsJsonObject("rids").get("2001").getAsString());
    }

    /**
     * Taps a tile, takes the next recorded start and checks its target class; the intent is
     * returned for extras.
     */
    private Intent opens(NewMainActivity main, int tile, Class<?> type) {
        click(main, tile);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
