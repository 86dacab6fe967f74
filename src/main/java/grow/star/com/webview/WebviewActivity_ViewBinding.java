/*
 * Finds the web view and progress bar by id in the constructor and writes them into the activity's
 * fields; unbind() clears them and the target, so a second call throws.
 */
package grow.star.com.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;

/**
 * Binds the web view and its progress bar. unbind() sets them back to null.
 */
public class WebviewActivity_ViewBinding<T extends WebviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // field in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.webprogressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.mProgressBar = null;

    this.target = null;
  }
}
