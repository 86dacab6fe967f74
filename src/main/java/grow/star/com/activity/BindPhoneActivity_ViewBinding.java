/*
 * ButterKnife binding for BindPhoneActivity. The constructor looks up each view by id in source
 * and assigns it to the matching field on the target. Each required lookup fails if the view is
 * missing or has the wrong type. unbind() nulls those fields and then the stored target.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mWord1 = Utils.findRequiredViewAsType(source, R.id.find_word_word1, "field 'mWord1'", EditText.class);
    target.mWord2 = Utils.findRequiredViewAsType(source, R.id.find_word_word2, "field 'mWord2'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.find_word_phone, "field 'mPhone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.find_word_code, "field 'mCode'", EditText.class);
    target.mFetCode = Utils.findRequiredViewAsType(source, R.id.find_word_get_code, "field 'mFetCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWord1 = null;
    target.mWord2 = null;
    target.mPhone = null;
    target.mCode = null;
    target.mFetCode = null;

    this.target = null;
  }
}
