/*
 * ButterKnife binding for AddressFragment. The constructor, reached through ButterKnife.bind,
 * finds the group list, its empty view and the refresh layout in the inflated layout and stores
 * them in the fragment's fields. unbind() sets those fields back to null and drops the fragment
 * reference.
 */
package grow.star.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;
import grow.star.com.adapter.IBaseRecycleView;

/**
 * Binds the class group list of the contacts page, its empty view and the refresh layout.
 */
public class AddressFragment_ViewBinding<T extends AddressFragment> implements Unbinder {
  /**
   * Null after unbind; it is also the check that stops a second unbind.
   */
  protected T target;

  @UiThread
  public AddressFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleView'", IBaseRecycleView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice for one bind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.emptyView = null;
    target.swipe = null;

    this.target = null;
  }
}
