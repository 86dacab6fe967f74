/*
 * Wires SettingActivity's password row, exit text and two checkboxes to views found by id, and
 * routes both checkboxes' state changes to its onCheckedChanged. unbind reverses this. It nulls
 * the four fields, removes both listeners and then clears the target, so any later unbind throws.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * The checkbox views are also kept here so that unbind can still detach their listeners after
   * the target's fields have been nulled.
   */
  private View view2131689833;

  private View view2131689834;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.linearPass = Utils.findRequiredViewAsType(source, R.id.linearPass, "field 'linearPass'", LinearLayout.class);
    target.tvExitLogin = Utils.findRequiredViewAsType(source, R.id.tvExitLoginForSetting, "field 'tvExitLogin'", TextView.class);
    // A single lookup serves both the field and the listener. castView then checks that the view
    // is a CheckBox and fails with the given description if it is not.
    view = Utils.findRequiredView(source, R.id.cbKaoCheckForSetting, "field 'cbKaoCheck' and method 'onCheckedChanged'");
    target.cbKaoCheck = Utils.castView(view, R.id.cbKaoCheckForSetting, "field 'cbKaoCheck'", CheckBox.class);
    view2131689833 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbSystemStateForSetting, "field 'cbSystemCheck' and method 'onCheckedChanged'");
    target.cbSystemCheck = Utils.castView(view, R.id.cbSystemStateForSetting, "field 'cbSystemCheck'", CheckBox.class);
    view2131689834 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearPass = null;
    target.tvExitLogin = null;
    target.cbKaoCheck = null;
    target.cbSystemCheck = null;

    ((CompoundButton) view2131689833).setOnCheckedChangeListener(null);
    view2131689833 = null;
    ((CompoundButton) view2131689834).setOnCheckedChangeListener(null);
    view2131689834 = null;

    this.target = null;
  }
}
