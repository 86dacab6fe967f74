/*
 * Assigns UtilsActivity's four row fields from views found by id in the source view and sets them
 * back to null on unbind. No listeners are attached here, because UtilsActivity sets them itself
 * in init.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;

public class UtilsActivity_ViewBinding<T extends UtilsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UtilsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or the view is not a LinearLayout, so a bound
    // activity never holds a null row field.
    target.linearInterest = Utils.findRequiredViewAsType(source, R.id.linearInterestForUtils, "field 'linearInterest'", LinearLayout.class);
    target.linearNoDo = Utils.findRequiredViewAsType(source, R.id.linearNoDoForUtils, "field 'linearNoDo'", LinearLayout.class);
    target.linearComplaint = Utils.findRequiredViewAsType(source, R.id.linearComplaint, "field 'linearComplaint'", LinearLayout.class);
    target.linearAbout = Utils.findRequiredViewAsType(source, R.id.linearAbout, "field 'linearAbout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearInterest = null;
    target.linearNoDo = null;
    target.linearComplaint = null;
    target.linearAbout = null;

    this.target = null;
  }
}
