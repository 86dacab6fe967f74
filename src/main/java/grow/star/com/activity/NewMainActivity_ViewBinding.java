/*
 * Binds NewMainActivity's tab layout and pager fields to views found by id in the source view, and
 * sets them back to null on unbind. If a view is missing or has the wrong type, the constructor
 * fails instead of leaving a field null.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;
import grow.star.com.views.NoScrollViewPager;

public class NewMainActivity_ViewBinding<T extends NewMainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTab'", TabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab = null;
    target.mPager = null;

    this.target = null;
  }
}
