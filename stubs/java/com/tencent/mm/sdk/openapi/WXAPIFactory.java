/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (libammsdk), which no
 * registry serves. The IWXAPI it makes:
 * - registerApp(appId): returns whether the WeChat client (com.tencent.mm) is installed; nothing
 *   is sent to WeChat.
 * - handleIntent(intent, handler): reads the auth response that WeChat puts in the intent that
 *   opens WXEntryActivity, from these extras:
 *     "_wxapi_baseresp_errcode"     int, the BaseResp.errCode (0 ok, -2 cancel, -4 denied)
 *     "_wxapi_sendauth_resp_token"  String, the SendAuth.Resp.code
 *   and calls handler.onResp with a SendAuth.Resp. Without "_wxapi_baseresp_errcode" the intent
 *   carries no response: it returns false and calls nothing.
 * checkSignature (WeChat's signature check) is not done.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_AUTH_CODE = "_wxapi_sendauth_resp_token";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                resp.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
