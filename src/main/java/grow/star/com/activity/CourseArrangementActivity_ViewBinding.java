/*
 * Butter Knife binding for CourseArrangementActivity: the constructor looks up the two ListViews
 * and the empty-state LinearLayout in source by id and assigns them to the activity's fields.
 * unbind() nulls those fields, and a second call throws IllegalStateException because target has
 * already been cleared.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;

public class CourseArrangementActivity_ViewBinding<T extends CourseArrangementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseArrangementActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // has a different type.
    target.listWeek = Utils.findRequiredViewAsType(source, R.id.listWeek, "field 'listWeek'", ListView.class);
    target.listWeekContent = Utils.findRequiredViewAsType(source, R.id.listWeekContent, "field 'listWeekContent'", ListView.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linearEmptyCourse, "field 'linearEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target before nulling the fields makes any repeated unbind() hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listWeek = null;
    target.listWeekContent = null;
    target.linearEmpty = null;
  }
}
