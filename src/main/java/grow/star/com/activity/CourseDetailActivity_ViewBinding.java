package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;
import grow.star.com.adapter.IBaseRecycleView;

/**
 * Butter Knife binding for CourseDetailActivity: the constructor assigns six view fields by id
 * from source and reads the course_detail_format string once from source's resources. unbind()
 * nulls the view fields and clears target, and a second call throws IllegalStateException.
 */
public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swpie = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swpie'", SwipeRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycle'", IBaseRecycleView.class);
    // emptyview is found as a plain View with no type check, matching its View field type.
    target.emptyview = Utils.findRequiredView(source, R.id.emptyview, "field 'emptyview'");
    target.img = Utils.findRequiredViewAsType(source, R.id.course_detail_img, "field 'img'", ImageView.class);
    target.clazzType = Utils.findRequiredViewAsType(source, R.id.course_detail_clazz_type, "field 'clazzType'", TextView.class);
    target.clazzInfo = Utils.findRequiredViewAsType(source, R.id.course_detail_class_info, "field 'clazzInfo'", TextView.class);

    // The string is fetched here at bind time, so strFormat is set before onCreate goes on to use
    // setData.
    target.strFormat = source.getResources().getString(R.string.course_detail_format);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // strFormat is not nulled here; only the view references are released.
    target.swpie = null;
    target.mRecycle = null;
    target.emptyview = null;
    target.img = null;
    target.clazzType = null;
    target.clazzInfo = null;
  }
}
