/*
 * Runs WebviewActivity in three ways: an article by id, the interest questionnaire opened from
 * UtilsActivity, and the agreement and privacy pages chosen by TYPE. The share tests click the
 * right-hand action bar image to open a sheet, then tap a target. While the target's client
 * package is absent, the share ends in a toast and starts nothing. Once install() registers the
 * package with the shadow PackageManager, an ACTION_SEND intent aimed at that package carries the
 * subject and ends its text with the link. title() reads the action bar title for each check.
 */
package grow.star.com.webview;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import grow.star.com.AppTest;
import grow.star.com.R;
import grow.star.com.activity.UtilsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebviewActivityTest extends AppTest {

    @Test
    public void articleSharesToQQAndWeChatWhenInstalled() {
        login();
        // ARTICLE_ID picks the article, and the loaded URL becomes ARTICLE_URL +
        // "/article_id/5001".
        Intent intent = new Intent(app(), WebviewActivity.class).putExtra(WebviewActivity.ARTICLE_ID, "5001");
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("文章详情", title(web));
        assertEquals(WebviewActivity.ARTICLE_URL + "/article_id/5001", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        // The share button is not shown right after setup, so the test waits for it before
        // clicking.
        waitFor("share button", () -> web.getRightImg().isShown());

        click(web.getRightImg());
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.web_share_friends_tv));
        waitForToast("请先安装客户端");
        // The sheet closes even when the share fails for lack of a client.
        assertFalse(sheet.isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());

        install("com.tencent.mobileqq");
        click(web.getRightImg());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.web_share_qq_tv));
        Intent sent = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertEquals("如何培养孩子的音乐兴趣", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The link at the end of the shared text is the server base plus "article/5001".
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.getBase() + "article/5001"));
    }

    @Test
    public void questionnaireEndSharesToMoments() {
        // The questionnaire data served for this run has no "image" field.
        server.data().getAsJsonObject("questionnaire").remove("image");
        login();
        UtilsActivity utils = open(UtilsActivity.class);
        click(utils, R.id.linearInterestForUtils);
        WebviewActivity web = next(WebviewActivity.class);
        assertEquals("兴趣测评", title(web));
        WebView page = web.findViewById(R.id.web);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://"));
        // The questionnaire URL is https and ends with the token of logged-in user 1001.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/token/" + record("users", "user_id", "1001").get("token").getAsString()));
        // No share button is shown until the questionnaire's last page is reached.
        assertFalse(web.getRightImg().isShown());

        // Passing the last-page URL to the page's WebViewClient acts as the page navigating there,
        // and that is what makes the share button appear.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://crm.service.example/Home/ActivityQuestionnaire/last/pid/8");
        waitFor("share button", () -> web.getRightImg().isShown());
        click(web.getRightImg());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The QQ target is hidden for the questionnaire share, so only WeChat targets are tried.
        assertEquals(View.GONE, sheet.findViewById(R.id.web_share_qq_tv).getVisibility());
        click(sheet.findViewById(R.id.web_share_comment_tv));
        waitForToast("请先安装客户端");

        install("com.tencent.mm");
        click(web.getRightImg());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.web_share_comment_tv));
        Intent sent = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("宝贝兴趣测评报告", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.getBase() + "download/questionnaire.html"));
    }

    @Test
    public void agreementAndPrivacyPages() {
        // TYPE 3 gives the service agreement page loaded from SERVICE_URL.
        WebviewActivity service = Robolectric.buildActivity(WebviewActivity.class,
                new Intent(app(), WebviewActivity.class).putExtra(WebviewActivity.TYPE, 3)).setup().get();
        assertEquals("服务协议", title(service));
        assertEquals(WebviewActivity.SERVICE_URL, shadowOf((WebView) service.findViewById(R.id.web)).getLastLoadedUrl());
        // TYPE 4 gives the privacy page loaded from SAFE_URL.
        WebviewActivity privacy = Robolectric.buildActivity(WebviewActivity.class,
                new Intent(app(), WebviewActivity.class).putExtra(WebviewActivity.TYPE, 4)).setup().get();
        assertEquals("隐私政策", title(privacy));
        assertEquals(WebviewActivity.SAFE_URL, shadowOf((WebView) privacy.findViewById(R.id.web)).getLastLoadedUrl());
    }

    private static String title(WebviewActivity web) {
        return ((TextView) web.findViewById(R.id.actionbar_title)).getText().toString();
    }

    /**
     * The PackageInfo gets an ApplicationInfo with the same package name, so later lookups of this
     * package succeed.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app().getPackageManager()).installPackage(info);
    }
}
