/*
 * ButterKnife binding for AttendanceFragment. The constructor fills five view fields and attaches
 * debounced click listeners to three views, and each listener calls the fragment's onClickView.
 * The three clickable views are also kept here, so unbind() can detach their listeners before it
 * clears the fields and the fragment reference.
 */
package grow.star.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codbking.calendar.CalendarDateView;
import com.codbking.calendar.CalendarLayout;

import grow.star.com.R;

/**
 * Binds the attendance tab's calendar views, and sends the month arrows and the leave button to
 * onClickView.
 */
public class AttendanceFragment_ViewBinding<T extends AttendanceFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields exist only so that unbind can reach the clickable views and remove their
   * listeners.
   */
  private View leftMonthView;

  private View rightMonthView;

  private View floatBtnView;

  @UiThread
  public AttendanceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because only its listener and the matching field above need
    // it.
    View view;
    target.mDateView = Utils.findRequiredViewAsType(source, R.id.calendarDateView, "field 'mDateView'", CalendarDateView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.attendance_select_time_tv, "field 'mTime'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mLayout'", CalendarLayout.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.attendance_left_month_img, "method 'onClickView'");
    leftMonthView = view;
    // ButterKnife's debouncing listener ignores further clicks until the reset it posts to the
    // main thread has run, so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, so the one onClickView method receives
        // whichever view was pressed.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attendance_right_month_img, "method 'onClickView'");
    rightMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatBtn, "method 'onClickView'");
    floatBtnView = view;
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

    target.mDateView = null;
    target.mListView = null;
    target.mTime = null;
    target.mLayout = null;
    target.emptyView = null;

    // The anonymous listeners hold the fragment, so they are removed before the references are
    // dropped.
    leftMonthView.setOnClickListener(null);
    leftMonthView = null;
    rightMonthView.setOnClickListener(null);
    rightMonthView = null;
    floatBtnView.setOnClickListener(null);
    floatBtnView = null;

    this.target = null;
  }
}
