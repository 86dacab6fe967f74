/*
 * ButterKnife binding for MessageDetailActivity: the constructor looks up each bound id under the
 * given root view and stores it in the activity's package-visible fields. unbind() sets all those
 * fields back to null so the views can be released. The constructor runs on the UI thread, and
 * unbind may run only once after it.
 */
package grow.star.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import grow.star.com.R;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
	protected T target;

	@UiThread
	public MessageDetailActivity_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredView throws when the id is absent under source, naming the field from the
		// quoted text; the four layouts are kept as plain View.
		target.mSystemLayout = Utils.findRequiredView(source, R.id.message_detail_layout_system, "field 'mSystemLayout'");
		target.mAttenLayout = Utils.findRequiredView(source, R.id.message_detail_layout_attendance, "field 'mAttenLayout'");
		target.mClazzLayout = Utils.findRequiredView(source, R.id.message_detail_layout_clazz, "field 'mClazzLayout'");
		target.mChatlayout = Utils.findRequiredView(source, R.id.message_detail_layout_chat, "field 'mChatlayout'");
		// findRequiredViewAsType also casts to TextView, failing with an error that names the
		// field if the view is of another class.
		target.mSystemInfo = Utils.findRequiredViewAsType(source, R.id.message_detail_system_info, "field 'mSystemInfo'", TextView.class);
		target.mAttenName = Utils.findRequiredViewAsType(source, R.id.message_detail_attendance_name, "field 'mAttenName'", TextView.class);
		target.mAttenClazz = Utils.findRequiredViewAsType(source, R.id.message_detail_attendance_clazz, "field 'mAttenClazz'", TextView.class);
		target.mAttenTime = Utils.findRequiredViewAsType(source, R.id.message_detail_attendance_time, "field 'mAttenTime'", TextView.class);
		target.mAttenTeacher = Utils.findRequiredViewAsType(source, R.id.message_detail_attendance_teacher, "field 'mAttenTeacher'", TextView.class);
		target.mClazzBefore = Utils.findRequiredViewAsType(source, R.id.message_detail_clazz_before, "field 'mClazzBefore'", TextView.class);
		target.mClazzAfter = Utils.findRequiredViewAsType(source, R.id.message_detail_clazz_after, "field 'mClazzAfter'", TextView.class);
		target.mClazzBfoerTime = Utils.findRequiredViewAsType(source, R.id.message_detail_clazz_before_time, "field 'mClazzBfoerTime'", TextView.class);
		target.mClazzAfterTime = Utils.findRequiredViewAsType(source, R.id.message_detail_clazz_after_time, "field 'mClazzAfterTime'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		target.mSystemLayout = null;
		target.mAttenLayout = null;
		target.mClazzLayout = null;
		target.mChatlayout = null;
		target.mSystemInfo = null;
		target.mAttenName = null;
		target.mAttenClazz = null;
		target.mAttenTime = null;
		target.mAttenTeacher = null;
		target.mClazzBefore = null;
		target.mClazzAfter = null;
		target.mClazzBfoerTime = null;
		target.mClazzAfterTime = null;

		// Dropping the target is what lets the check above detect a repeated unbind.
		this.target = null;
	}
}
