/*
 * Detail screen for one message: the type extra picks which of four layouts to show and the action
 * bar title, and the message_id extra is sent to the server to mark the message read. An unknown
 * type toasts and finishes in initUI, after which onCreate still sends the read request.
 */
package grow.star.com.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.base.BaseActivity;
import grow.star.com.http.HttpMethods;
import grow.star.com.subscribers.BaseObserver;

public class MessageDetailActivity extends BaseActivity {

	public static final String TYPE = "type";

	/**
	 * Type values 1 to 4 are the integers MessageListActivity parses from each item's type;
	 * TYPE_DEFAULT is what a missing extra yields, and it ends in the error branch of initUI.
	 */
	public static final int TYPE_DEFAULT = -1;
	public static final int TYPE_SYSTEM = 1;
	public static final int TYPE_ATTEN = 2;
	public static final int TYPE_CHAT = 3;
	public static final int TYPE_CLAZZ = 4;

	public static final String MESSAGE_ID = "message_id";

	@BindView(R.id.message_detail_layout_system)
	View mSystemLayout;

	@BindView(R.id.message_detail_layout_attendance)
	View mAttenLayout;

	@BindView(R.id.message_detail_layout_clazz)
	View mClazzLayout;

	@BindView(R.id.message_detail_layout_chat)
	View mChatlayout;

	@BindView(R.id.message_detail_system_info)
	TextView mSystemInfo;

	@BindView(R.id.message_detail_attendance_name)
	TextView mAttenName;

	@BindView(R.id.message_detail_attendance_clazz)
	TextView mAttenClazz;

	@BindView(R.id.message_detail_attendance_time)
	TextView mAttenTime;

	@BindView(R.id.message_detail_attendance_teacher)
	TextView mAttenTeacher;

	@BindView(R.id.message_detail_clazz_before)
	TextView mClazzBefore;

	@BindView(R.id.message_detail_clazz_after)
	TextView mClazzAfter;

	@BindView(R.id.message_detail_clazz_before_time)
	TextView mClazzBfoerTime;

	@BindView(R.id.message_detail_clazz_after_time)
	TextView mClazzAfterTime;


	private int type;
	private String message_id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);
		setActionBarLeftImg(R.mipmap.iv_back);
		type = getIntent().getIntExtra(TYPE, TYPE_DEFAULT);
		// getStringExtra returns null when the extra is absent, replacing the field's empty
		// default.
		message_id = getIntent().getStringExtra(MESSAGE_ID);
		initUI();
		setReadMessageState();
	}

	public void initUI() {
		String title = null;
		View view = null;
		if (type == TYPE_ATTEN) {
			title = "考勤详情";
			view = mAttenLayout;
		} else if (type == TYPE_CLAZZ) {
			title = "课程详情";
			view = mClazzLayout;
		} else if (type == TYPE_SYSTEM) {
			title = "系统详情";
			view = mSystemLayout;
		} else if (type == TYPE_CHAT) {
			title = "互动消息";
			view = mChatlayout;
		} else {
			showToast("类型错误");
			finish();
			return;
		}
		setActionBarTitle(title);
		// Only the chosen layout is made visible; the others keep whatever visibility the layout
		// file gives them.
		view.setVisibility(View.VISIBLE);
	}

	private void setReadMessageState() {
		// Runs once each time the screen opens; the reply body is ignored, so only the request
		// itself matters.
		request(HttpMethods.getApi().setRead(message_id), new BaseObserver<Object>(MessageDetailActivity.this) {
			@Override
			public void onNext(Object object) {

			}
		});
	}
}
