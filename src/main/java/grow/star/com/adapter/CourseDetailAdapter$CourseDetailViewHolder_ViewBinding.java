/*
 * Connects a course detail row holder to its state icon, state text and time text by id. The
 * constructor stores each view on the holder, and unbind nulls all three.
 */
package grow.star.com.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;

public class CourseDetailAdapter$CourseDetailViewHolder_ViewBinding<T extends CourseDetailAdapter.CourseDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourseDetailAdapter$CourseDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails while the binding is
    // built.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_item_course_detail_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_item_course_detail_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_course_detail_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivState = null;
    target.tvState = null;
    target.tvTime = null;

    this.target = null;
  }
}
