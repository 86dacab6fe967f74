/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (Mob ShareSDK), which is not served by
 * any registry. Only getPlatform(String), the one call the app makes, is here.
 */
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private ShareSDK() {
    }

    /**
     * 按名称取分享平台; 每个平台记下它要交给的客户端包名. 未知名称返回 null.
     */
    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)) {
            return new Platform(name, Platform.WECHAT_PACKAGE);
        }
        if (QQ.NAME.equals(name) || QZone.NAME.equals(name)) {
            return new Platform(name, Platform.QQ_PACKAGE);
        }
        return null;
    }
}
