/*
 * Home screen that binds a header image, an unread dot, a square top area, a scrolling notice line
 * and an image banner, and leaves data loading and navigation to IMainPresenterImpl, which fills
 * the screen back through the IMainView setters. onCreate registers with EventBus, wires the
 * views, then builds the presenter and asks it for data. A later RefreshSubscribe event repeats
 * the head image, push registration and data load. Banner and notice scrolling run only between
 * onResume and onPause, and onDestroy unregisters from EventBus.
 */
package grow.star.com.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import grow.star.com.R;
import grow.star.com.app.APP;
import grow.star.com.base.BaseActivity;
import grow.star.com.eventbus.IBusObject;
import grow.star.com.eventbus.RefreshSubscribe;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.New;
import grow.star.com.model.TodayWork;
import grow.star.com.presenters.IMainPresenterImpl;
import grow.star.com.presenters.IMainView;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.AnimatorUtil;
import grow.star.com.utils.DisplayUtil;
import grow.star.com.utils.SPUtil;
import grow.star.com.utils.glide.GlideManager;
import grow.star.com.views.VerticalTextview;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//app 首页
public class MainActivity extends BaseActivity implements IMainView {
	//头部布局

	@BindView(R.id.main_left_img)
	ImageView mHead;

	@BindView(R.id.main_message_point)
	ImageView mPoint;

	//布局
	@BindView(R.id.main_layout_all)
	View mLayoutAll;

	//公告
	@BindView(R.id.ver_text_view)
	VerticalTextview mVerTextView;

	@BindView(R.id.main_banner)
	Banner mBanner;

	/**
	 * Created in onCreate only after init(), so the listeners set up there read it only when a
	 * click or item event arrives, not while they are being wired.
	 */
	private IMainPresenterImpl presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		hideTitleView();
		EventBus.getDefault().register(this);
		init();
		presenter = new IMainPresenterImpl(this, this);
		presenter.getData();
	}

	@OnClick({R.id.main_left_img, R.id.ivTopRightForMain, R.id.main_attendance_img, R.id.main_info_img, R.id.main_chat_img, R.id.main_util_img, R.id.main_class_img})
	public void onClickView(View view) {
		switch (view.getId()) {
			case R.id.main_left_img:
				//mine
				presenter.toUserInfo();
				break;
			case R.id.ivTopRightForMain:
				//message
				presenter.toMessageList();
				break;
			case R.id.main_attendance_img:
				//attendance
				presenter.toAttendance();
				break;
			case R.id.main_info_img:
				//info
				presenter.toInfo();
				break;
			case R.id.main_chat_img:
				//chat
				presenter.toChat();
				break;
			case R.id.main_util_img:
				//util
				presenter.toUtil();
				break;
			case R.id.main_class_img:
				//class
				presenter.toClazz();
				break;


		}
	}

	/**
	 * Scales the view to 95% on press and back to full size on release. When the returned value is
	 * false the view still handles the touch, so the click also reaches onClickView. The util and
	 * class images get clicks without this animation.
	 */
	@OnTouch({R.id.main_left_img, R.id.ivTopRightForMain, R.id.main_attendance_img, R.id.main_info_img, R.id.main_chat_img})
	public boolean onTouchEventButter(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				AnimatorUtil.scale(view, 1f, 0.95f);
				break;
			}
			case MotionEvent.ACTION_UP: {
				AnimatorUtil.scale(view, 0.95f, 1f);
				break;
			}
		}
		return super.onTouchEvent(event);
	}


	private void init() {
		setHeadImg();
		initLayout();
		initBanner();
		initTextView();
		setJPushRid();
	}

	private void initTextView() {
		mVerTextView.setText(DisplayUtil.dip2px(this, 14), 20, getResources().getColor(R.color.text_666));//设置属性
		mVerTextView.setAnimTime(500);
		// Each notice slides in over 500 ms and stays 6000 ms before the next one.
		mVerTextView.setTextStillTime(6000);
		mVerTextView.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				presenter.onNoticeClick(position);
			}
		});
	}

	private void setHeadImg() {
		// With no child selected, the layout's own image stays.
		if (APP.getInstance().getChild() != null)
			GlideManager.loadCircleImage(this, APP.getInstance().getChild().getHead(), R.mipmap.iv_def_head, R.mipmap.iv_def_head, mHead);
	}

	private void initLayout() {
		// The height equals the screen width, so the area is square, e.g. 1080
		// x 1080 px on a 1080 px wide screen.
		mLayoutAll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenWidth(this)));
		mLayoutAll.postInvalidate();
	}

	private void initBanner() {
		mBanner.setImageLoader(new GlideManager());
		mBanner.setBannerAnimation(Transformer.Default);// 设置动画
		mBanner.setIndicatorGravity(1);
		// The images are only set later, by setBanner; each slide shows for 3.5 s.
		mBanner.setDelayTime(3500);//设置时间
		mBanner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				presenter.onBannerClick(position);
			}
		});
	}

	@Override
	public void setMessagePoint(boolean showPoint) {
		// INVISIBLE rather than GONE keeps the dot's space, so the surrounding icons do not shift.
		mPoint.setVisibility(showPoint ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void setBanner(List<String> list) {
		mBanner.setImages(list);
		mBanner.start();
	}

	@Override
	public void setNotice(List<String> notices) {
		// The cast needs the presenter to pass an ArrayList; any other List type throws
		// ClassCastException here.
		mVerTextView.setTextList((ArrayList<String>) notices);
	}

	/**
	 * This screen has no views for attendance, news or class count, so these callbacks do nothing.
	 */
	@Override
	public void setKaoLeave(TodayWork todayWork) {

	}

	@Override
	public void setNews(List<New> list) {

	}

	@Override
	public void setClass(String count) {

	}


	@Override
	protected void onResume() {
		super.onResume();
		if (mBanner != null)
			mBanner.startAutoPlay();
		if (mVerTextView != null)
			mVerTextView.startAutoScroll();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mBanner != null)
			mBanner.stopAutoPlay();
		if (mVerTextView != null)
			mVerTextView.stopAutoScroll();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(IBusObject object) {
		if (object instanceof RefreshSubscribe) {
			setHeadImg();
			setJPushRid();
			presenter.getData();
		}
	}

	/**
	 * Sends the stored push registration id with the user and child ids. It skips when the id is
	 * "-1" or no child is selected, and the reply is ignored.
	 */
	private void setJPushRid() {
		String rid = SPUtil.getRegId();
		if (!rid.equals("-1") && APP.getInstance().getChild()!=null) {
			request(HttpMethods.getApi().setJPushRid(APP.getInstance().getUser().getUser_id(), APP.getInstance().getChild().getChild_id(), rid), new BaseObserver<Object>(MainActivity.this) {
				@Override
				public void onNext(Object o) {
				}
			});
		}
	}

	/**
	 * Time of the last back press that showed the exit toast; because it starts at 0, the first
	 * press always toasts.
	 */
	private long systemTime;

	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();
		// Presses at t and t+1500 ms leave the app; a second press at t+2500 ms toasts again and
		// restarts the 2000 ms window.
		if (currentTime - systemTime < 2000) {
			super.onBackPressed();
			finish();
		} else {

			systemTime = currentTime;
			showToast("双击退出应用", 1000);
		}
	}


}
