/*
 * ButterKnife binding for CourseFragment. The constructor looks up the empty view, the course list
 * and the refresh layout and assigns them to the fragment. unbind() reverses the binding once.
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
 * Binds the course tab's list, its empty view and the refresh layout. unbind() sets them back to
 * null.
 */
public class CourseFragment_ViewBinding<T extends CourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView returns a plain View without a type check. The two lookups below also check
    // the type and throw if it does not match.
    target.emptyview = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mRecycle'", IBaseRecycleView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind for the same bind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyview = null;
    target.mRecycle = null;
    target.swipe = null;

    this.target = null;
  }
}
