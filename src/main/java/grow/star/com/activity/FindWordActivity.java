/*
 * Runs a two-step password reset on one screen. Step one takes a phone number and an SMS code,
 * with a "get code" button that requests the code and then counts down for 60 seconds. When next()
 * accepts the phone and code, getCodeOut() animates those fields away, relabels the button to
 * mConfirm, and 800 ms later reveals the two password fields. Which step a tap on the button runs
 * is decided only by the button's current text. In step two, resetWord() checks the inputs and
 * submits phone, new password and code.
 */
package grow.star.com.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import grow.star.com.R;
import grow.star.com.base.BaseActivity;
import grow.star.com.http.HttpMethods;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.AnimatorUtil;
import grow.star.com.utils.MyUtils;

public class FindWordActivity extends BaseActivity {
    @BindView(R.id.find_word_word1)
    EditText mWord1;
    @BindView(R.id.find_word_word2)
    EditText mWord2;
    @BindView(R.id.find_word_phone)
    EditText mPhone;
    @BindView(R.id.find_word_code)
    EditText mCode;
    @BindView(R.id.find_word_get_code)
    TextView mGetCode;
    @BindView(R.id.find_word_next)
    TextView mNext;
    @BindString(R.string.find_word_btn_confirm)
    String mConfirm;
    @BindView(R.id.find_word_code_layout)
    View mLayout;

    private ValueAnimator valueAnimator;
    /**
     * True until the window first gains focus, so the entrance animation in getCodeIn() runs only
     * once.
     */
    private boolean isCreat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_word);
        setActionBarTitle(getString(R.string.find_word_title));
        setActionBarLeftImg(R.mipmap.iv_back);
        initUI();
    }

    public void initUI() {
        // Password fields start hidden; getCodeOut() shows them for step two.
        isCreat = true;
        mWord1.setVisibility(View.GONE);
        mWord2.setVisibility(View.GONE);
    }

    @OnClick({R.id.find_word_next, R.id.find_word_get_code})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.find_word_get_code:
                getCode();
                break;
            case R.id.find_word_next:
                Button bnt = (Button) view;
                String str = bnt.getText().toString();
                // The button label is the step state: once getCodeOut() has set it to the confirm
                // text, the same button submits the new password instead of calling next().
                if (str.equals(mConfirm)) {
                    resetWord();
                } else {
                    next();
                }
                break;
        }
    }

    private void resetWord() {
        String phone= mPhone.getText().toString();
        String word1 = mWord1.getText().toString();
        String word2 = mWord2.getText().toString();
        String code =mCode.getText().toString();
        // The two passwords are checked for non-empty and equal before phone and code, so a
        // mismatch is reported first.
        if(isEmptyStr(word1)||isEmptyStr(word2)|| !word1.equals(word2)){
            showToast(getString(R.string.find_word_pass_word_different));
            return;
        }
        if (isEmptyStr(phone)||isEmptyStr(code)) {
            showToast(getString(R.string.find_word_phone_code_empty));
            return;
        }
        // Only word1 is sent, since the check above guarantees it equals word2.
        request(HttpMethods.getApi().passwdForget(phone,word1,code),
                new BaseObserver(this,"修改中...") {
                    @Override
                    public void onNext(Object value) {
                        showToast(getString(R.string.find_word_change_word_success));
                        finish();
                    }
                });
    }

    /**
     * 发送手机验证码
     */
    private void getCode() {
        String phone = mPhone.getText().toString();
        if (!MyUtils.isMobileNum(phone)) {
            showToast(getString(R.string.find_word_empty_phone));
            return;
        }
        request(HttpMethods.getApi().getVerifyCode(phone, 0),
                new BaseObserver<Object>(this, "发送中...") {
                    @Override
                    public void onNext(Object value) {
                        showToast(getString(R.string.find_word_send_message_success));
                        // The countdown starts only after the code request succeeds, so a failed
                        // send leaves the button enabled.
                        startCount();
                    }
                });


    }

    private void startCount() {
        mGetCode.setEnabled(false);
        // Counts 59 down to 0 over 60000 ms linearly; e.g. halfway (30 s) the value is (int)(59 -
        // 29.5) = 29, shown as "29s".
        valueAnimator = ValueAnimator.ofInt(59, 0);
        valueAnimator.setDuration(60000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int count = (int) animation.getAnimatedValue();
                // Integer truncation means 0 is reached only in about the final second, when the
                // button text is restored and the button enabled again.
                if (count == 0) {
                    mGetCode.setText(R.string.verify_code);
                    mGetCode.setEnabled(true);
                } else {
                    mGetCode.setText(count + "s");
                }
            }
        });
        valueAnimator.start();
    }

    private void resetCount() {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
            mGetCode.setText(R.string.verify_code);
            mGetCode.setEnabled(true);

        }
    }

    private void next() {
        String phone = mPhone.getText().toString();
        String code = mCode.getText().toString();
        if (!MyUtils.isMobileNum(phone) || MyUtils.isEmptyString(code)) {
            showToast(getString(R.string.find_word_phone_code_error));
            return;
        }
        getCodeOut();
    }


    /**
     * Runs on focus rather than in onCreate because getCodeIn() uses the views' measured width and
     * height, which are 0 before layout.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isCreat) {
            isCreat = false;
            getCodeIn();
        }
    }

    private void getCodeIn() {
        // Each view's own height or width is used as its offset for the entrance slide.
        AnimatorUtil.translation(mPhone, 0f, 0f, -mPhone.getHeight(), 0f);
        AnimatorUtil.translation(mCode, -mCode.getWidth(), 0f, 0f, 0f);
        AnimatorUtil.translation(mGetCode, mGetCode.getWidth(), 0f, 0f, 0f);
    }

    private void getCodeOut() {
        // Changing the label here is what switches the next tap to resetWord().
        mNext.setText(R.string.find_word_btn_confirm);
        AnimatorUtil.translation(mPhone, 0f, 0f, 0f, -mPhone.getHeight());
        AnimatorUtil.translation(mCode, 0f, -mCode.getWidth(), 0f, 0f);
        AnimatorUtil.translation(mGetCode, 0f, mGetCode.getWidth(), 0f, 0f);
        // Waits 800 ms so the slide-out can show before the phone and code views are hidden and
        // the password fields fade and scale in.
        mWord1.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPhone.setVisibility(View.GONE);
                mLayout.setVisibility(View.GONE);
                mWord1.setVisibility(View.VISIBLE);
                mWord2.setVisibility(View.VISIBLE);
                AnimatorUtil.alpha(mWord1, 0f, 1f);
                AnimatorUtil.alpha(mWord2, 0f, 1f);
                AnimatorUtil.scale(mWord1);
                AnimatorUtil.scale(mWord2);
            }
        }, 800);

    }

    /**
     * Cancelling stops the update listener from touching mGetCode after the activity is gone.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }
}
