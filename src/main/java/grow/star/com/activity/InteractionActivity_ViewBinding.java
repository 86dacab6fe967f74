package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;

/**
 * Binds the teacher list. A missing id, or a view that is not a ListView, throws during binding.
 */
public class InteractionActivity_ViewBinding<T extends InteractionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InteractionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_interaction_listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
