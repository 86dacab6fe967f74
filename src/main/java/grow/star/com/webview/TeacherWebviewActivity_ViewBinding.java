/*
 * Binds views for the teacher web view activity. The constructor finds the web view, progress bar,
 * back image and title text in the given root view and assigns them to the target's fields. unbind
 * clears those fields and drops the target.
 */
package grow.star.com.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;

public class TeacherWebviewActivity_ViewBinding<T extends TeacherWebviewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherWebviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at binding time when an id is absent from the layout or has
    // another view type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.webprogressBar, "field 'mProgressBar'", ProgressBar.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_teacher, "field 'tvTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.mProgressBar = null;
    target.ivLeft = null;
    target.tvTitle = null;

    this.target = null;
  }
}
