package grow.star.com;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;

import grow.star.com.app.APP;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.User;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the API server stand-in runs on loopback with the app's base address
 * pointed at it, back at its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String TEL = "13800000000";
    public static final String PASSWORD = "000000";

    protected static ApiServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("grow.star.base", server.getBase());
        }
        server.reset();
        APP.getInstance().clean();
        // a click's debounce is lifted by a posted task; a test that ended before it ran must not
        // leave the next test's clicks ignored
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Glide is kept in a static field: with the one an earlier test left behind, no picture loads
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** Clicks as a user does, letting the click's debounce pass. */
    protected void click(View view) {
        assertTrue("clicked a hidden view", view.isShown());
        view.performClick();
        idle(10);
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Logs in through the app's own API service and keeps the user, as LoginActivity does. */
    protected User login() {
        User user = HttpMethods.getApi().getUser(TEL, PASSWORD).blockingFirst().getData();
        APP.getInstance().setUser(user);
        return user;
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(app(), type)).setup().get();
    }

    /** Starts the activity that the app asked for last, asserting its class. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Pulls the list down as a user does: the layout shows its spinner and calls its listener. */
    protected static void pull(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Runs the main looper (and its clock) until the condition holds, while the network answers. */
    protected void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle(100);
        }
    }

    protected void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper a while so that started calls come back. */
    protected void settle() {
        for (int i = 0; i < 15; i++) {
            idle(100);
        }
    }

    /** The text of the latest toast, from Toast.makeText or from the app's toast view. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : text(toast.getView());
    }

    protected static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    protected void waitForToast(String expected) {
        waitFor("toast " + expected, () -> expected.equals(toast()));
    }

    /** The server's record in the named list whose field has the value. */
    protected static JsonObject record(String list, String field, String value) {
        for (JsonElement e : server.data().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    protected static JsonArray list(String name) {
        return server.data().getAsJsonArray(name);
    }
}
