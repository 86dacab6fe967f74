/*
 * Stand-in for the Android host that starts the app (the README's start command). It starts the API
 * server stand-in on loopback, points the app at it, and launches the app from its launcher activity
 * under Robolectric. Each activity that the app then starts is started in turn, and what is on the
 * screen is written as target/screens/NN-ActivityName.png. It does only the host's part: it types and
 * clicks nothing.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.ApiServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(Integer.getInteger("stub.port", 0));
        System.setProperty("grow.star.base", server.getBase());
        System.out.println("API server stand-in on " + server.getBase());
        File dir = new File("target/screens");
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int n = 1; intent != null && n <= 20; n++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle(Duration.ofSeconds(2));
            File png = new File(dir, String.format("%02d-%s.png", n, type.getSimpleName()));
            snap(activity.getWindow().getDecorView(), png);
            System.out.println("screen: " + png.getPath());
            // the screen's own timers (the splash waits 3 s) run before the next screen is looked for
            settle(Duration.ofSeconds(5));
            intent = shadowOf(app).getNextStartedActivity();
        }
        server.stop();
    }

    /** Runs the main looper while the app's network calls come back. */
    private static void settle(Duration time) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(time.dividedBy(20));
            Thread.sleep(50);
        }
    }

    private static void snap(View root, File png) throws Exception {
        if (root.getWidth() == 0) {
            int w = root.getResources().getDisplayMetrics().widthPixels;
            int h = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
