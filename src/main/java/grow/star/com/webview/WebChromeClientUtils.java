/*
 * Maps the WebView's 0 to 100 load progress onto the given bar.
 */
package grow.star.com.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 网页加载进度显示在 progressBar 上，加载完（100）隐藏
 */
public class WebChromeClientUtils extends WebChromeClient {

    private ProgressBar progressBar;

    public WebChromeClientUtils(Context context, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden; any lower value shows it again, so a later page load brings it
        // back.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
