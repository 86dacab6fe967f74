/*
 * Binds the views of one leave-record row to the fields of a LeaverRecordViewHolder, and releases
 * them again. The constructor finds each id in the source view and casts it to the field's type,
 * so a missing or wrongly typed view fails when the row is bound. unbind nulls every field and
 * then the stored target, so only the first unbind succeeds.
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

public class LeaveRecordAdapter$LeaverRecordViewHolder_ViewBinding<T extends LeaveRecordAdapter.LeaverRecordViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; set to null once unbind has run.
   */
  protected T target;

  @UiThread
  public LeaveRecordAdapter$LeaverRecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field in the message it raises when the id is absent or the view has
    // the wrong type.
    target.time = Utils.findRequiredViewAsType(source, R.id.item_leave_record_time, "field 'time'", TextView.class);
    target.classClazz = Utils.findRequiredViewAsType(source, R.id.item_leave_record_class_class, "field 'classClazz'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.item_leave_record_start_time, "field 'startTime'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.item_leave_record_reason, "field 'reason'", TextView.class);
    target.people = Utils.findRequiredViewAsType(source, R.id.item_leave_record_note_people, "field 'people'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.item_leave_record_head_img, "field 'head'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_leave_record_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.classClazz = null;
    target.startTime = null;
    target.reason = null;
    target.people = null;
    target.head = null;
    target.title = null;

    // Cleared last, so the holder is no longer referenced and the guard above trips on any later
    // call.
    this.target = null;
  }
}
