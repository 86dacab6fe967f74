/*
 * Tests the update check that the main screen starts after login. The screen asks for internet and
 * storage permissions with request code 100. On a grant it starts VersionService, which opens
 * CustomVersionDialogActivity; confirming there starts the service again to download the APK into
 * the cache directory and launch the installer. The helpers run in that order. startMain waits for
 * the permission request and answer replays the user's choice into onRequestPermissionsResult.
 * runService runs the recorded service by hand, because Robolectric only records startService
 * calls. grantAndOpenDialog chains the three.
 */
package grow.star.com.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.gson.JsonObject;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.version.CustomVersionDialogActivity;
import grow.star.com.version.VersionService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VersionTest extends AppTest {
    /**
     * These three permissions are handed back to onRequestPermissionsResult, with one result per
     * entry.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Opens the main screen and waits until it asks for the update permissions. */
    private NewMainActivity startMain() {
        login();
        NewMainActivity main = open(NewMainActivity.class);
        // The request can arrive after open returns, so the test polls until the shadow has
        // recorded one, then checks its code and that storage writing is among the permissions
        // asked.
        waitFor("permission request", () -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        return main;
    }

    private void answer(NewMainActivity main, int result) {
        // Builds one result per permission, all equal to result. On a grant the shadow application
        // also grants the permissions, so a later permission check agrees with the result the
        // callback reports.
        int[] results = new int[PERMISSIONS.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app()).grantPermissions(PERMISSIONS);
        }
        main.onRequestPermissionsResult(100, PERMISSIONS, results);
    }

    /** Runs the service that the app started last. */
    private void runService() {
        // getNextStartedService takes the oldest recorded startService intent, which must target
        // VersionService. buildService then runs create and one onStartCommand with flags 0 and
        // startId 1.
        Intent intent = shadowOf(app()).getNextStartedService();
        assertNotNull("no service started", intent);
        assertEquals(VersionService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(VersionService.class, intent).create().startCommand(0, 1);
    }

    private CustomVersionDialogActivity grantAndOpenDialog(NewMainActivity main) {
        answer(main, PackageManager.PERMISSION_GRANTED);
        runService();
        return next(CustomVersionDialogActivity.class);
    }

    @Test
    public void newerVersionDownloadsAndOpensInstaller() throws Exception {
        CustomVersionDialogActivity dialog = grantAndOpenDialog(startMain());
        assertEquals("1.修复已知问题\n2.优化考勤日历显示", text(dialog.findViewById(R.id.tvDescForVersionDialog)));
        assertTrue(dialog.findViewById(R.id.btnCancelForVersionDialog).isShown());

        click(dialog, R.id.btnCommitForVersionDialog);
        // Confirming shows the progress area and starts VersionService a second time for the
        // download, which the next runService executes.
        assertTrue(dialog.findViewById(R.id.linearProgressForVersionDialog).isShown());
        runService();
        // The dialog finishing marks the end of the download. The next started activity must be a
        // view intent for an APK, with a content URI under the grow.star.com.versionProvider
        // authority. The cached file must hold exactly the bytes the fake server serves.
        waitFor("download", dialog::isFinishing);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("grow.star.com.versionProvider", install.getData().getAuthority());
        File apk = new File(app().getCacheDir(), "grow.star.com.apk");
        assertEquals("GROW STAR APK PLACEHOLDER 1.2.0\n", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void forcedUpdateHidesCancelAndFailedDownloadShowsToast() {
        JsonObject version = server.data().getAsJsonObject("version");
        // force "1" is expected to hide the cancel button and make back do nothing. The file name
        // points the download at missing.apk, which the test expects to fail.
        version.addProperty("force", "1");
        version.addProperty("file", "missing.apk");
        CustomVersionDialogActivity dialog = grantAndOpenDialog(startMain());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnCancelForVersionDialog).getVisibility());
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());

        click(dialog, R.id.btnCommitForVersionDialog);
        runService();
        // After the failure toast the button row is shown again and the dialog stays open, so
        // another attempt is possible.
        waitForToast("下载失败，请重试");
        assertTrue(dialog.findViewById(R.id.linearButtonForVersionDialog).isShown());
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void deniedPermissionShowsToastAndNoDialog() {
        NewMainActivity main = startMain();
        // A denial must show a toast and leave no started service, so the version dialog never
        // opens.
        answer(main, PackageManager.PERMISSION_DENIED);
        assertEquals("没有获取到所需权限", toast());
        assertNull(shadowOf(app()).getNextStartedService());
    }
}
