/*
 * Connects an address row holder to its three views by id: the constructor looks up the count,
 * head and name views in the row and stores them on the holder, and unbind nulls them again so the
 * holder stops pointing at the views.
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

public class AddressAdapter$AddressViewHolder_ViewBinding<T extends AddressAdapter.AddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressAdapter$AddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.count = Utils.findRequiredViewAsType(source, R.id.group_count, "field 'count'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.group_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.count = null;
    target.head = null;
    target.name = null;

    this.target = null;
  }
}
