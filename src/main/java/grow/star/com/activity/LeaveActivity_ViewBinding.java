/*
 * Connects the leave form to a LeaveActivity. Four fields receive the class, start time, note
 * person and reason views. The three selector rows and the confirm button forward debounced clicks
 * to onClickView. All eight ids are required, so construction throws if the layout lacks any of
 * them. unbind() may run only once: it nulls the four fields, detaches the four listeners and
 * drops the target.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import grow.star.com.R;

/**
 * Binds the leave form's fields, and sends the three selector rows and the confirm button to
 * onClickView. unbind() clears the fields and removes the click listeners.
 */
public class LeaveActivity_ViewBinding<T extends LeaveActivity> implements Unbinder {
  protected T target;

  /**
   * Row views are stored only so unbind() can reach each one again to remove its listener.
   */
  private View classClassView;

  private View timeStartView;

  private View notePeopleView;

  private View confirmView;

  @UiThread
  public LeaveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mClassClass = Utils.findRequiredViewAsType(source, R.id.leave_tv_calss_class, "field 'mClassClass'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.leave_tv_start_time, "field 'mStartTime'", TextView.class);
    target.mNotePeople = Utils.findRequiredViewAsType(source, R.id.leave_tv_note_people, "field 'mNotePeople'", TextView.class);
    // Only the reason is typed, as an EditText; BaseActivity's touch handling hides the keyboard
    // when a tap lands outside it while it has focus.
    target.mReason = Utils.findRequiredViewAsType(source, R.id.leave_edit_reason, "field 'mReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.leave_layout_class_class, "method 'onClickView'");
    classClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_layout_time_start, "method 'onClickView'");
    timeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_layout_note_people, "method 'onClickView'");
    notePeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_btn_confirm, "method 'onClickView'");
    confirmView = view;
    // On the confirm button the debouncing keeps a fast double tap from calling onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClassClass = null;
    target.mStartTime = null;
    target.mNotePeople = null;
    target.mReason = null;

    // Each listener is cleared before its reference is nulled, since after nulling there is no way
    // left to reach the view.
    classClassView.setOnClickListener(null);
    classClassView = null;
    timeStartView.setOnClickListener(null);
    timeStartView = null;
    notePeopleView.setOnClickListener(null);
    notePeopleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
