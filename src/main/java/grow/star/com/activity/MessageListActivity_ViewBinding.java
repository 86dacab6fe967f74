/*
 * Stores the message screen's refresh layout, empty view and list in a MessageListActivity's
 * fields and nulls them in unbind(). Binding throws if any id is missing, or if the refresh layout
 * or the list has another type. A second unbind() throws as well.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;
import grow.star.com.recycler.ICRecyclerView;

/**
 * Binds the message list, its refresh layout and empty view. unbind() sets them back to null.
 */
public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // The list is checked against ICRecyclerView, not a plain RecyclerView, so the layout must
    // declare that class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ICRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.emptyView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
