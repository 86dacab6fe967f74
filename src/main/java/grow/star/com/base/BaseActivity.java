/*
 * Gives every screen a shared title bar with a content frame below it. It also provides request
 * subscriptions that end with the page, keyboard hiding on outside taps, and a permission flow.
 * onCreate must run first: it puts base_title_bar in the window and finds the bar's views, and
 * both setContentView overrides and all title setters rely on that. Subclasses get permission
 * outcomes through permissionSuccess and permissionFail instead of reading the grant arrays.
 */
package grow.star.com.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import grow.star.com.R;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.BaseEntity;
import grow.star.com.utils.MyUtils;
import grow.star.com.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有页面的基类：窗口上方是自己的标题栏（R.layout.base_title_bar），页面布局放在它下面，
 * 再用 ButterKnife 绑定整个窗口，所以页面也能绑定标题栏里的控件（如 actionber_img_search）。
 * 标题栏在 onCreate 里就建好，setContentView 之前也能设置标题和图片。
 */
public class BaseActivity extends AppCompatActivity {

    private View mTitleBar;
    private ImageView mLeftImg;
    private ImageView mRightImg;
    private TextView mTitle;
    private TextView mRightTv;
    private FrameLayout mCustomLayout;
    private FrameLayout mContent;

    // 请求的订阅，onDestroy 时统一取消
    private CompositeDisposable mDisposables = new CompositeDisposable();

    // 点击输入框以外的地方是否收起软键盘
    private boolean isJudgeEditView = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 用自己的标题栏，不要系统的
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The base layout goes through super, because the overridden setContentView would use
        // mContent before it has been found.
        super.setContentView(R.layout.base_title_bar);
        mTitleBar = findViewById(R.id.actionbar_layout);
        mLeftImg = (ImageView) findViewById(R.id.actionbar_left_img);
        mRightImg = (ImageView) findViewById(R.id.actionber_img_search);
        mTitle = (TextView) findViewById(R.id.actionbar_title);
        mRightTv = (TextView) findViewById(R.id.actionbar_right_tv);
        mCustomLayout = (FrameLayout) findViewById(R.id.actionbar_custom_layout);
        mContent = (FrameLayout) findViewById(R.id.actionbar_content);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Old content is removed first, so calling setContentView again swaps the layout instead
        // of stacking a second one.
        mContent.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, mContent, true);
        // Binding runs after every content change against the whole window, so ids in the title
        // bar, such as actionber_img_search, resolve as well as the page's own.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        mContent.removeAllViews();
        mContent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this);
    }

    /**
     * 设置标题，同时重新显示被 hideTitleView 隐藏的标题栏
     */
    public void setActionBarTitle(String title) {
        mTitle.setText(title);
        mTitleBar.setVisibility(View.VISIBLE);
    }

    /**
     * 左边图片，点击关闭当前页面
     */
    public void setActionBarLeftImg(int resId) {
        setActionBarLeftImg(resId, true);
    }

    /**
     * 左边图片；isFinish 为 true 时点击关闭当前页面，为 false 时点击事件由页面自己设置
     */
    public void setActionBarLeftImg(int resId, boolean isFinish) {
        mLeftImg.setImageResource(resId);
        mLeftImg.setVisibility(View.VISIBLE);
        // With isFinish false no listener is set here, so a finish listener set by an earlier call
        // stays in place.
        if (isFinish) {
            mLeftImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 右边图片，点击事件由页面绑定或通过 getRightImg 设置
     */
    public void setActionBarRightImg(int resId) {
        mRightImg.setImageResource(resId);
        mRightImg.setVisibility(View.VISIBLE);
    }

    public ImageView getLeftImg() {
        return mLeftImg;
    }

    public ImageView getRightImg() {
        return mRightImg;
    }

    public TextView getRightTextView() {
        return mRightTv;
    }

    public void hideRightTv() {
        mRightTv.setVisibility(View.GONE);
    }

    public void hideRightImg() {
        mRightImg.setVisibility(View.GONE);
    }

    /**
     * 用自定义的 view 代替标题文字（互动页的单选按钮组）
     */
    public void setActionBarView(View view) {
        // Any earlier custom view is removed first, so at most one is shown.
        mCustomLayout.removeAllViews();
        mCustomLayout.addView(view);
        mCustomLayout.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.GONE);
    }

    /**
     * 去掉自定义的 view，恢复标题文字
     */
    public void hideActionBarView() {
        mCustomLayout.removeAllViews();
        mCustomLayout.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void hideTitleView() {
        mTitleBar.setVisibility(View.GONE);
    }

    /**
     * 全屏，隐藏状态栏
     */
    public void hideStatusBar() {
        // setFlags with the same value and mask only turns fullscreen on; nothing here turns it
        // off again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setJudgeEditView(boolean judgeEditView) {
        isJudgeEditView = judgeEditView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 按下的位置不在当前输入框内时收起软键盘
        if (isJudgeEditView && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The focused view can be null or not an EditText; isOutsideEditText returns false for
            // both, so v is only used below when it is an EditText.
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // The event always goes on to normal dispatch, so hiding the keyboard does not swallow the
        // tap.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isOutsideEditText(View v, MotionEvent ev) {
        if (v instanceof EditText) {
            // The view's window position is compared with the touch point. Example: a field at
            // (40, 300) sized 600 by 120 covers x 40 to 640 and y 300 to 420, so a tap at (700,
            // 350) counts as outside and hides the keyboard.
            int[] location = new int[2];
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            return ev.getX() < left || ev.getX() > left + v.getWidth()
                    || ev.getY() < top || ev.getY() > top + v.getHeight();
        }
        return false;
    }

    public void showToast(String text) {
        ToastUtil.showToast(text);
    }

    /**
     * 显示 millis 毫秒的 toast
     */
    public void showToast(String text, int millis) {
        ToastUtil.showToastLong(text, millis);
    }

    public boolean isEmptyStr(String str) {
        return MyUtils.isEmptyString(str);
    }

    public <T> void request(Observable<BaseEntity<T>> observable, Observer<T> observer) {
        // Nothing is added to mDisposables here; to have a request cancelled in onDestroy, its
        // Disposable must be passed to bindDisposable.
        HttpMethods.request(observable, observer);
    }

    public void bindDisposable(Disposable disposable) {
        // After onDestroy has disposed the composite, a disposable added here is disposed at once
        // instead of kept.
        mDisposables.add(disposable);
    }

    /**
     * 申请权限：都已授予时直接回调 permissionSuccess，否则向系统申请，结果在 onRequestPermissionsResult 回调
     */
    public void requestPermission(String[] permissions, int requestCode) {
        List<String> needs = new ArrayList<>();
        // Only permissions not yet granted are requested. With one of two already granted, the
        // system asks only for the other, under the same requestCode.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needs.add(permission);
            }
        }
        if (needs.isEmpty()) {
            // When everything is already granted, the success callback runs synchronously inside
            // this call, before it returns.
            permissionSuccess(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, needs.toArray(new String[needs.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // granted starts true only when results exist; an empty array, which the system delivers
        // when the request is interrupted, counts as failure.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // A single denial fails the whole request: results of granted and denied lead to
            // permissionFail.
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            permissionSuccess(requestCode);
        } else {
            permissionFail(requestCode);
        }
    }

    /**
     * 权限已获取
     */
    public void permissionSuccess(int requestCode) {
    }

    /**
     * 权限被拒绝
     */
    public void permissionFail(int requestCode) {
        // The default failure handling only shows a toast; a subclass overrides this to react per
        // requestCode.
        showToast(getString(R.string.base_permission_fail));
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so requests registered through bindDisposable stop
        // delivering to the page before it is torn down.
        mDisposables.dispose();
        super.onDestroy();
    }
}
