/*
 * Stores the leave record screen's recycler view, refresh layout and empty view in a
 * LeaveRecordActivity's fields and clears them in unbind(). All three ids are required. emptyview
 * is taken as a plain View, so any view type passes for it.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;
import grow.star.com.adapter.IBaseRecycleView;

/**
 * Binds the leave record list, its refresh layout and empty view. unbind() sets them back to null.
 */
public class LeaveRecordActivity_ViewBinding<T extends LeaveRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LeaveRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycleView'", IBaseRecycleView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.emptyview = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.swipe = null;
    target.emptyview = null;

    this.target = null;
  }
}
