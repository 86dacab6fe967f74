/*
 * Receives WeChat SDK callbacks. On creation and on each new intent it passes the intent to the
 * app's shared WeChat API, which calls back onReq or onResp here. A response's error code is
 * forwarded to a static listener set beforehand through setListener, and the activity finishes in
 * every case.
 */
package grow.star.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import grow.star.com.app.MyApplication;
import grow.star.com.utils.ToastUtil;
import grow.star.com.utils.wxutil.IWXListener;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private final int ErrorCode_OK = BaseResp.ErrCode.ERR_OK;//0
    private final int ErrorCode_Cancel = BaseResp.ErrCode.ERR_USER_CANCEL;
    private final int ErrorCode_Refuze = BaseResp.ErrCode.ERR_AUTH_DENIED;
    /**
     * Static, so it is shared by every instance of this activity; it must be set before the WeChat
     * response arrives, or the result is dropped.
     */
    private static IWXListener listener;

    private void handleIntent(final Intent intent) {
        MyApplication.getInstance().getWxapi().handleIntent(intent, this);

    }

    /**
     * 获取监听者
     */
    public static IWXListener getListener() {
        return listener;
    }

    /**
     * 设置监听
     */
    public static void setListener(final IWXListener listener) {
        WXEntryActivity.listener = listener;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    /**
     * 微信主动提供请求
     */
    @Override
    public void onReq(final BaseReq baseReq) {
        // Incoming requests only show a toast with the request's text.
        ToastUtil.showToast("微信发消息给你了 = " + baseReq.toString());
    }

    @Override
    public void onResp(final BaseResp baseResp) {

        switch (baseResp.errCode) {
            //成功
            case ErrorCode_OK:
                if (listener != null) {

                    // A successful response is cast to an auth response to read its code.
                    String code = ((SendAuth.Resp) baseResp).code;//获取返回的code

                    listener.requestOK(code);

                }

                finish();
                break;
            //取消
            case ErrorCode_Cancel:
                if (listener != null) {


                    listener.requestCancel();

                }
                finish();
                break;
            //拒绝
            case ErrorCode_Refuze:
                if (listener != null) {


                    listener.requestRefuse();


                }
                finish();
                break;

            // Other error codes finish without notifying the listener.
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent before that intent is handled.
        setIntent(intent);
        handleIntent(intent);
    }

}
