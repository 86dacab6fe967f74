/*
 * ButterKnife binding for ModifyPassActivity: the constructor finds the three EditText fields and
 * the commit Button by id under the root view, failing with the field's name if one is absent or
 * of another type. unbind() nulls them once and throws if called again.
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

public class ModifyPassActivity_ViewBinding<T extends ModifyPassActivity> implements Unbinder {
	protected T target;

	@UiThread
	public ModifyPassActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.etNowPass = Utils.findRequiredViewAsType(source, R.id.etNowPassForModifyPass, "field 'etNowPass'", EditText.class);
		target.etNewPass = Utils.findRequiredViewAsType(source, R.id.etNewPassForModifyPass, "field 'etNewPass'", EditText.class);
		target.etTwoPass = Utils.findRequiredViewAsType(source, R.id.etTwoPassForModifyPass, "field 'etTwoPass'", EditText.class);
		target.bntCommit = Utils.findRequiredViewAsType(source, R.id.bntCommitForModifyPass, "field 'bntCommit'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		target.etNowPass = null;
		target.etNewPass = null;
		target.etTwoPass = null;
		target.bntCommit = null;

		// Clearing the target marks the binding as done for the check in unbind.
		this.target = null;
	}
}
