/*
 * Screen whose only handled action, a click on the next button, shows a fixed toast message.
 */
package grow.star.com.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import grow.star.com.R;
import grow.star.com.base.BaseActivity;

public class RegistCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_code);
        setActionBarTitle(getString(R.string.regist_code_title));
        setActionBarLeftImg(R.mipmap.iv_back);
    }

    /**
     * RegistCodeActivity_ViewBinding attaches the listener and passes the clicked view in here.
     * Any id other than the next button falls through the switch and does nothing.
     */
    @OnClick({R.id.regist_code_next})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.regist_code_next:
                showToast("邀请码错误");
                break;
        }
    }
}
