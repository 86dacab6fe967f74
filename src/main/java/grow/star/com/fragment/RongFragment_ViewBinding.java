/*
 * ButterKnife binding for RongFragment. It stores the one ViewPager found in the layout in the
 * fragment's mPager field, and unbind() sets it back to null.
 */
package grow.star.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;

/**
 * Binds the pager of the chat tab (messages / contacts). unbind() sets it back to null.
 */
public class RongFragment_ViewBinding<T extends RongFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RongFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a ViewPager.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPager = null;

    this.target = null;
  }
}
