/*
 * Exercises the grid-style main screen. After login it waits for the home data, then checks the
 * scrolling notice, the unread-message dot and the banner indicators. Each tile must start its own
 * screen. Further checks cover the data loaded with no child, a teacher row that opens that
 * teacher's chat page, and the tools screen's tiles. Because Robolectric only records started
 * screens, the main screen stays in front and several tiles can be tapped in a row.
 */
package grow.star.com.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.app.APP;
import grow.star.com.views.VerticalTextview;
import grow.star.com.webview.TeacherWebviewActivity;
import grow.star.com.webview.WebviewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /**
     * Logs in, opens the grid and treats a non-empty line in the vertical notice as the sign that
     * the home data has arrived.
     */
    private MainActivity startGrid() {
        login();
        MainActivity main = open(MainActivity.class);
        VerticalTextview notice = main.findViewById(R.id.ver_text_view);
        waitFor("home data", () -> notice.getCurrentView() != null && ((TextView) notice.getCurrentView()).length() > 0);
        return main;
    }

    @Test
    public void gridLoadsHomeDataAndTilesOpenTheirScreens() {
        MainActivity main = startGrid();
        assertEquals("元旦放假通知：1月1日至3日停课", text(((VerticalTextview) main.findViewById(R.id.ver_text_view)).getCurrentView()));
        // With the test data's user and child, the unread dot is visible; the no-child case below
        // finds it invisible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_message_point).getVisibility());
        // The banner's second child holds one indicator per picture, so four pictures give four
        // children.
        assertEquals(4, ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_banner)).getChildAt(1)).getChildCount());

        // Clearing earlier started screens lets opens() read exactly the screen each tile starts.
        shadowOf(app()).clearNextStartedActivities();
        opens(main, R.id.main_left_img, MyInfoActivity.class);
        opens(main, R.id.ivTopRightForMain, MessageListActivity.class);
        // The attendance tile passes type 0; the default of -1 keeps a missing extra from passing
        // the check.
        assertEquals(0, opens(main, R.id.main_attendance_img, AttendanceActivity.class).getIntExtra("type", -1));
        opens(main, R.id.main_info_img, InformationListActivity.class);
        opens(main, R.id.main_chat_img, InteractionActivity.class);
        opens(main, R.id.main_util_img, UtilsActivity.class);
        opens(main, R.id.main_class_img, CourseArrangementActivity.class);
    }

    @Test
    public void gridWithoutChildLoadsHomeData() {
        // The user's children are emptied before login, so the session starts with no child.
        record("users", "user_id", "1001").add("children", new JsonArray());
        MainActivity main = startGrid();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.main_message_point).getVisibility());
    }

    @Test
    public void teacherRowOpensThatTeachersChat() {
        MainActivity main = startGrid();
        click(main, R.id.main_chat_img);
        InteractionActivity teachers = next(InteractionActivity.class);
        ListView list = teachers.findViewById(R.id.lv_interaction_listview);
        // Child 1 is the row tapped below, so at least two rows must be laid out.
        waitFor("teachers", () -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getChildAt(1);
        assertEquals("陈老师", text(row.findViewById(R.id.tvNameForInteractionListItem)));
        click(row);

        TeacherWebviewActivity chat = next(TeacherWebviewActivity.class);
        WebView web = chat.findViewById(R.id.web);
        // The chat address is the teacher base URL, then the tapped teacher's id 4002, then the
        // logged-in user's token.
        assertEquals(WebviewActivity.TEACHER_URL + "/teacher_id/4002/token/" + APP.getInstance().getUser().getToken(),
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void toolsOpenTestFeedbackAboutAndToastTheRest() {
        MainActivity main = startGrid();
        click(main, R.id.main_util_img);
        UtilsActivity tools = next(UtilsActivity.class);
        // The interest test tile opens the web screen with type 2; the default of 0 makes a
        // missing extra fail.
        assertEquals(2, opens(tools, R.id.linearInterestForUtils, WebviewActivity.class).getIntExtra(WebviewActivity.TYPE, 0));
        opens(tools, R.id.linearComplaint, ComplaintActivity.class);
        // Tiles with no screen yet only show an in-development toast.
        click(tools, R.id.linearNoDoForUtils);
        assertEquals("开发中", toast());

        click(tools, R.id.linearAbout);
        AboutActivity about = next(AboutActivity.class);
        assertEquals("V1.1.0", text(about.findViewById(R.id.tvVersionForAbout)));
    }

    /**
     * Taps a tile, takes the next recorded start and checks that it targets the expected screen
     * class. The intent is returned so that callers can check its extras.
     */
    private Intent opens(android.app.Activity screen, int tile, Class<?> type) {
        click(screen, tile);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
