/*
 * Shows a teacher's interaction page in a WebView. The teacher_id extra and the logged-in user's
 * token are appended as path segments to WebviewActivity.TEACHER_URL. The page loads with
 * JavaScript on, links kept in the same view and load progress shown on the bar.
 */
package grow.star.com.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.app.APP;
import grow.star.com.base.BaseActivity;

/**
 * 老师互动页面，标题栏在页面自己的布局里
 */
public class TeacherWebviewActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView webView;

    @BindView(R.id.webprogressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.iv_left_img)
    ImageView ivLeft;

    @BindView(R.id.tv_title_teacher)
    TextView tvTitle;

    private String teacher_id = "";
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_webview);
        // The base title bar is hidden because this layout has its own, set up in init().
        hideTitleView();

        teacher_id = getIntent().getStringExtra("teacher_id");
        // For example, teacher_id 12 with token abc gives TEACHER_URL/teacher_id/12/token/abc;
        // this depends on APP holding a user.
        url = WebviewActivity.TEACHER_URL + "/teacher_id/" + teacher_id + "/token/" + APP.getInstance().getUser().getToken();
        init();
    }

    private void init() {
        tvTitle.setText(getString(R.string.text_interaction));
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings settings = webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // With a wide viewport and overview mode, the page is laid out at its own viewport width
        // and zoomed out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading into the same view and returning true keeps navigation inside this
                // WebView instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClientUtils(this, mProgressBar));
        webView.loadUrl(url);
    }
}
