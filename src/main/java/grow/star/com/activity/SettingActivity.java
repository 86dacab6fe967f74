/*
 * Settings screen that loads two notification switches from the server, lets the user toggle them,
 * and sends any change when the user leaves through the back image or the exit button. Server
 * values are kept in SystemMessage and KaoMessage, and checkbox changes go into the modify fields.
 * setMessageStatus compares the two, posts a change if there is one, and closes the screen. A
 * checked box stands for "0" and an unchecked one for "1".
 */
package grow.star.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import grow.star.com.R;
import grow.star.com.app.APP;
import grow.star.com.app.MyApplication;
import grow.star.com.base.BaseActivity;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.MessageState;
import grow.star.com.subscribers.BaseObserver;
import grow.star.com.utils.SPUtil;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.linearPass)
    LinearLayout linearPass;

    @BindView(R.id.tvExitLoginForSetting)
    TextView tvExitLogin;

    @BindView(R.id.cbKaoCheckForSetting)
    CheckBox cbKaoCheck;

    @BindView(R.id.cbSystemStateForSetting)
    CheckBox cbSystemCheck;

    /**
     * These are the last values the server reported. They stay "0" until the reply to
     * getMessageState arrives.
     */
    private String SystemMessage = "0";
    private String KaoMessage = "0";
    /**
     * These are the values the user picked. "" means the box was never toggled, and then the
     * server value is kept.
     */
    private String modifySystemMessage = "";
    private String modifyKaoMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setActionBarTitle(getString(R.string.text_setting));
        setActionBarLeftImg(R.mipmap.iv_back,true);
        init();
        getMessageState();
    }

    private void init() {
        // The back image saves pending changes before it closes the screen, because
        // setMessageStatus ends with finish().
        getLeftImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMessageStatus(modifyKaoMessage,modifySystemMessage);
            }
        });
        linearPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, ModifyPassActivity.class);
                startActivity(intent);
            }
        });
        tvExitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving runs first, while the child id can still be read from APP, before clean()
                // is called on it. The finish() inside setMessageStatus does not stop the rest of
                // this handler.
                setMessageStatus(modifyKaoMessage,modifySystemMessage);
                SPUtil.rememberWord("");
                APP.getInstance().clean();
                MyApplication.getInstance().exit();
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Checked gives "0" and unchecked gives "1". When setChecked in getMessageState changes a
     * box's state, it also lands here and writes the value just loaded, so on its own that never
     * counts as a change.
     */
    @OnCheckedChanged({R.id.cbKaoCheckForSetting, R.id.cbSystemStateForSetting})
    public void onCheckedChanged (CompoundButton buttonView, boolean isChecked){
        switch (buttonView.getId()) {
            case R.id.cbKaoCheckForSetting:
                if (isChecked) {
                    modifyKaoMessage = "0";
                } else {
                    modifyKaoMessage = "1";
                }
                break;
            case R.id.cbSystemStateForSetting:
                if (isChecked) {
                    modifySystemMessage = "0";
                } else {
                    modifySystemMessage = "1";
                }
                break;
        }
    }

    private void getMessageState() {
        request(HttpMethods.getApi().getMessageStatus(APP.getInstance().getChild().getChild_id()), new BaseObserver<MessageState>(this) {
            @Override
            public void onNext(MessageState messageState) {
                SystemMessage = messageState.getSystem_message();
                KaoMessage = messageState.getKao_message();
                cbSystemCheck.setChecked(SystemMessage.equals("0"));
                cbKaoCheck.setChecked(KaoMessage.equals("0"));
            }
        });
    }

    /**
     * Each parameter shadows its field, so the fallbacks below only affect this call. Example: the
     * server's KaoMessage is "0" and the user unchecks the box, so modifyKaoMessage is "1". It
     * differs, isModify becomes true, and the request sends "1" together with SystemMessage if the
     * system box was never toggled. Toggling a box and back leaves the value equal to the
     * server's, so nothing is sent.
     */
    private void setMessageStatus(String modifyKaoMessage, String modifySystemMessage) {
        boolean isModify = false;
        if (!modifyKaoMessage.equals("")) {
            if (!modifyKaoMessage.equals(KaoMessage)){
                isModify = true;
            }
        } else {
            modifyKaoMessage = KaoMessage;
        }

        if (!modifySystemMessage.equals("")) {
            if (!modifySystemMessage.equals(SystemMessage)){
                isModify = true;
            }
        } else {
            modifySystemMessage = SystemMessage;
        }

        // finish() runs as soon as the request is issued, without waiting for the reply.
        if (isModify) {
            request(HttpMethods.getApi().setMessageStatus(APP.getInstance().getChild().getChild_id(), modifySystemMessage, modifyKaoMessage), new BaseObserver<Object>(this) {
                @Override
                public void onNext(Object object) {
                }
            });
        }
        finish();
    }
}
