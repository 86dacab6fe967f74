package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;

/**
 * Binds the news list. A missing id, or a view that is not a ListView, throws during binding.
 */
public class InformationListActivity_ViewBinding<T extends InformationListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InformationListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.listViewInformation = Utils.findRequiredViewAsType(source, R.id.lv_information_listview, "field 'listViewInformation'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listViewInformation = null;

    this.target = null;
  }
}
