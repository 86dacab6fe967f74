/*
 * Attaches a debouncing click listener to the next button that forwards to
 * RegistCodeActivity.onClickView, and removes it again on unbind.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import grow.star.com.R;

public class RegistCodeActivity_ViewBinding<T extends RegistCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the button so unbind can remove its listener, because the target has no field for it.
   */
  private View view2131689832;

  @UiThread
  public RegistCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.regist_code_next, "method 'onClickView'");
    view2131689832 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689832.setOnClickListener(null);
    view2131689832 = null;

    this.target = null;
  }
}
