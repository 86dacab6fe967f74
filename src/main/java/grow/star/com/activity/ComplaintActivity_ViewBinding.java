/*
 * ButterKnife binding that assigns ComplaintActivity's submit button and three text fields from
 * source by id. Each lookup fails if the view is missing or not of the stated type. unbind()
 * clears those fields and the target reference.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;

public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ComplaintActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bntCommit = Utils.findRequiredViewAsType(source, R.id.complaint_commit_btn, "field 'bntCommit'", Button.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.complaint_name_et, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.complaint_phone_et, "field 'etMobile'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.complaint_info_edit, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored target acts as the bound flag: null means already unbound, and a repeat call
    // throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bntCommit = null;
    target.etName = null;
    target.etMobile = null;
    target.etContent = null;

    this.target = null;
  }
}
