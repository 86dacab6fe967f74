/*
 * Connects a course row holder to its fourteen views by id. The constructor looks up each image
 * and text view in the row, casts it to the field's type and stores it on the holder, and unbind
 * later nulls all of them. Every lookup is required, so a row layout that lacks any of these ids,
 * or holds the wrong widget type under one, fails as soon as the binding is built.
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

public class CourseAdapter$CourseViewHolder_ViewBinding<T extends CourseAdapter.CourseViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourseAdapter$CourseViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field text only appears in the error message when a view is missing or has the
    // wrong type.
    target.clazzTypeImg = Utils.findRequiredViewAsType(source, R.id.course_item_img, "field 'clazzTypeImg'", ImageView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.course_item_detail, "field 'view'", TextView.class);
    target.clazzType = Utils.findRequiredViewAsType(source, R.id.course_item_clazz_type, "field 'clazzType'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.course_item_class_all, "field 'all'", TextView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.course_item_class_do, "field 'done'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.course_item_class_no, "field 'no'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.course_item_start_time, "field 'start'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.course_item_pay, "field 'pay'", TextView.class);
    target.strAll = Utils.findRequiredViewAsType(source, R.id.course_item_class_all_str, "field 'strAll'", TextView.class);
    target.strDone = Utils.findRequiredViewAsType(source, R.id.course_item_class_do_str, "field 'strDone'", TextView.class);
    target.strNo = Utils.findRequiredViewAsType(source, R.id.course_item_class_no_str, "field 'strNo'", TextView.class);
    target.strPay = Utils.findRequiredViewAsType(source, R.id.course_item_pay_str, "field 'strPay'", TextView.class);
    target.tvCourseItems = Utils.findRequiredViewAsType(source, R.id.tv_course_item_course_items, "field 'tvCourseItems'", TextView.class);
    target.ivCourseItems = Utils.findRequiredViewAsType(source, R.id.iv_course_item_course_items, "field 'ivCourseItems'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the holder drop its references to the row's views.
    target.clazzTypeImg = null;
    target.view = null;
    target.clazzType = null;
    target.all = null;
    target.done = null;
    target.no = null;
    target.start = null;
    target.pay = null;
    target.strAll = null;
    target.strDone = null;
    target.strNo = null;
    target.strPay = null;
    target.tvCourseItems = null;
    target.ivCourseItems = null;

    this.target = null;
  }
}
