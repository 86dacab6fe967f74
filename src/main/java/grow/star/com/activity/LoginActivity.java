/*
 * Login screen that clears both fields on create, toggles password visibility from a checkbox and
 * colours the line under whichever field has focus. It routes taps to registration, password
 * recovery, login or the social-login buttons. login checks that neither field is empty and sends
 * getUser through request; on success it stores the User in APP, opens NewMainActivity and
 * finishes. isOncreate, set in initUI, makes the first window-focus gain schedule selectWay after
 * 800 ms.
 */
package grow.star.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import grow.star.com.R;
import grow.star.com.app.APP;
import grow.star.com.base.BaseActivity;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.User;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.MyUtils;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.login_edit_name)
    EditText mNameEdit;

    @BindView(R.id.login_edit_word)
    EditText mWordEdit;

    @BindView(R.id.login_btn_login)
    Button mBtnLogin;

    @BindView(R.id.login_img_rhree_way_indercator)
    ImageView mIndercator;

    @BindView(R.id.login_layout_three_login)
    View mWayLayout;

    @BindView(R.id.login_layout_parent)
    View mWayLayoutParent;

    @BindView(R.id.login_tv_three_way)
    View mThreeWay;


    @BindView(R.id.login_line_name)
    View mNameLine;

    @BindView(R.id.login_line_word)
    View mWordLine;


    /**
     * True from initUI until the delayed run in onWindowFocusChanged clears it.
     */
    boolean isOncreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        hideTitleView();
        initUI();
    }


    @OnCheckedChanged(R.id.checkBox)
    public void changeWord(CheckBox cb) {
        // When checked, the password shows as plain text via HideReturnsTransformationMethod; when
        // unchecked, it is masked again.
        if (cb.isChecked())
            mWordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            mWordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }


    @OnFocusChange({R.id.login_edit_name, R.id.login_edit_word})
    public void changeLine(EditText et) {
        // The handler receives only the EditText, so it reads the state from isFocused. The
        // focused field's line gets bnt_ff3170, and a field without focus gets devider_ddd.
        switch (et.getId()) {
            case R.id.login_edit_name:
                if (et.isFocused())
                    mNameLine.setBackgroundColor(getResources().getColor(R.color.bnt_ff3170));
                else
                    mNameLine.setBackgroundColor(getResources().getColor(R.color.devider_ddd));
                break;

            case R.id.login_edit_word:
                if (et.isFocused())
                    mWordLine.setBackgroundColor(getResources().getColor(R.color.bnt_ff3170));
                else
                    mWordLine.setBackgroundColor(getResources().getColor(R.color.devider_ddd));
                break;


        }


    }

    @OnClick({R.id.login_tv_regist, R.id.login_tv_findword, R.id.login_btn_login,R.id.login_tv_three_way, R.id.login_way_wx, R.id.login_img_rhree_way_indercator, R.id.login_way_qq, R.id.login_way_wb})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.login_tv_regist:
                startActivity(new Intent(this, RegistCodeActivity.class));
                break;

            case R.id.login_tv_findword:
                startActivity(new Intent(this, FindWordActivity.class));
                break;

            case R.id.login_btn_login:
                login();
                break;
            case R.id.login_tv_three_way:
            case R.id.login_img_rhree_way_indercator:
                selectWay();
                break;
            // All three social buttons share one branch that only shows a toast.
            case R.id.login_way_wx:
            case R.id.login_way_qq:
            case R.id.login_way_wb:
                showToast("暂不开放哦");
                break;


        }
    }


    private void selectWay() {
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared only when the runnable runs, so a second focus gain within the 800
        // ms posts another run.
        if (hasFocus && isOncreate) {

            mThreeWay.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isOncreate = false;
                    selectWay();
                }
            }, 800);

        }
    }

    private void initUI() {
        // Starts from empty fields each time the screen is created.
        mNameEdit.setText("");
        mWordEdit.setText("");

        mThreeWay.setTag(true);
        isOncreate = true;
    }

    private void login() {
        String username = mNameEdit.getText().toString();
        String password = mWordEdit.getText().toString();

        // If either field is empty, the method stops here with a toast, before any request is
        // sent.
        if (MyUtils.isEmptyString(username) || MyUtils.isEmptyString(password)) {
            showToast("账号或密码不能为空");
            return;
        }

        // The observer is given the login_login_str string. Errors do not reach onNext, so the
        // user is stored only for a delivered result.
        request(HttpMethods.getApi().getUser(username, password),
                new BaseObserver<User>(this, this.getString(R.string.login_login_str)) {
                    @Override
                    public void onNext(User value) {

                        //保存user到application
                        APP.getInstance().setUser(value);

                        Intent intent = new Intent();
                        intent.setClass(LoginActivity.this, NewMainActivity.class);
                        startActivity(intent);
                        // finish removes the login screen, so Back from NewMainActivity does not
                        // return to it.
                        finish();

                    }

                });
    }


}
