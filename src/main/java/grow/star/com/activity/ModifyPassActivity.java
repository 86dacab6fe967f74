/*
 * Password change form: the commit button checks the three fields in order. It then sends the user
 * id with the old and new passwords and, on a successful reply, toasts and closes the screen.
 */
package grow.star.com.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.app.APP;
import grow.star.com.base.BaseActivity;
import grow.star.com.http.HttpMethods;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.MyUtils;
import grow.star.com.utils.ToastUtil;

/**
 * 修改密码.
 */
public class ModifyPassActivity extends BaseActivity {
    @BindView(R.id.etNowPassForModifyPass)
    EditText etNowPass;
    @BindView(R.id.etNewPassForModifyPass)
    EditText etNewPass;
    @BindView(R.id.etTwoPassForModifyPass)
    EditText etTwoPass;
    @BindView(R.id.bntCommitForModifyPass)
    Button bntCommit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pass);
        setActionBarLeftImg(R.mipmap.iv_back, true);
        setActionBarTitle(getString(R.string.set_modify_pass));
        init();
    }

    private void init() {
        bntCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed copies are used for all the checks below.
                String oldPass = etNowPass.getText().toString().trim();
                String newPass = etNewPass.getText().toString().trim();
                String twoPass = etTwoPass.getText().toString().trim();
                if (MyUtils.isEmptyString(oldPass)) {
                    showToast("请输入旧密码");
                } else if (MyUtils.isEmptyString(newPass) || MyUtils.isEmptyString(twoPass) || !newPass.equals(twoPass)) {
                    showToast("前后密码不一致");
                } else {
                    // The old password is sent as typed and the new one as it was checked, trimmed.
                    request(HttpMethods.getApi().passwdUpdate(APP.getInstance().getUser().getUser_id(), etNowPass.getText().toString(), newPass), new BaseObserver<Object>(ModifyPassActivity.this) {
                        @Override
                        public void onNext(Object value) {
                            // Closing happens only here, so if the request fails the form stays
                            // open with its text.
                            ToastUtil.showToast(getString(R.string.text_modify_success));
                            finish();
                        }
                    });
                }
            }
        });
    }
}
