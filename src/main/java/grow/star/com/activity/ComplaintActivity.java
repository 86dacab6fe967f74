/*
 * Complaint form: the submit button runs commit(), which reads the name, phone and content fields.
 * It stops with a toast at the first empty field. Otherwise it sends all three with the current
 * user's id through HttpMethods.getApi().feedback using request(). On a result the screen shows a
 * toast and closes.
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

/**
 * 投诉
 */
public class ComplaintActivity extends BaseActivity {
    @BindView(R.id.complaint_commit_btn)
    Button bntCommit;
    @BindView(R.id.complaint_name_et)
    EditText etName;
    @BindView(R.id.complaint_phone_et)
    EditText etMobile;
    @BindView(R.id.complaint_info_edit)
    EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conplaint);
        setActionBarTitle("");
        setActionBarLeftImg(R.mipmap.iv_back);
        bntCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

    }

    private void commit() {
        String name = etName.getText().toString();
        String mobile = etMobile.getText().toString();
        String content = etContent.getText().toString();
        // Checks run in the order name, phone, content, so only the first blank field is reported.
        // Whitespace-only input passes because only the length is tested.
        if (name.length() == 0) {
            showToast("联系人不能为空");
            return;
        }
        if (mobile.length() == 0) {
            showToast("电话号码不能为空");
            return;
        }
        if (content.length() == 0) {
            showToast("投诉内容不能为空");
            return;
        }
        request(HttpMethods.getApi().feedback(APP.getInstance().getUser().getUser_id(), name, mobile, content),
                new BaseObserver<Object>(this) {
            @Override
            public void onNext(Object values) {
                // Any response object counts as success; the value itself is ignored.
                showToast("");
                finish();
            }
        });
    }
}
