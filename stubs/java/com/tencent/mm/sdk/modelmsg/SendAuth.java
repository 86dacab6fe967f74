/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelmsg.SendAuth: only the auth response
 * with the code WeChat returns.
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Resp extends BaseResp {
        public String code;
    }
}
