/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (Mob ShareSDK), not served by any
 * registry. A platform hands a share to its client app: share() looks the client up with the
 * PackageManager (com.tencent.mm for Wechat / WechatMoments, com.tencent.mobileqq for QQ / QZone);
 * when it is missing, onError gets WechatClientNotExistException or QQClientNotExistException;
 * when it is there, an ACTION_SEND intent (package set to the client, text/plain, subject = title,
 * text = text and the link) is started and onComplete is called. No mob server is involved.
 */
package cn.sharesdk.framework;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import cn.sharesdk.tencent.qq.QQClientNotExistException;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import java.util.HashMap;

public class Platform {
    // 分享类型
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    // 回调中的操作类型: 分享
    public static final int ACTION_SHARE = 9;

    static final String WECHAT_PACKAGE = "com.tencent.mm";
    static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String name;
    private final String clientPackage;
    private PlatformActionListener listener;

    Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        Context context = ActivityThread.currentApplication();
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 客户端未安装
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, WECHAT_PACKAGE.equals(clientPackage)
                        ? new WechatClientNotExistException() : new QQClientNotExistException());
            }
            return;
        }
        String link = params.url != null ? params.url : params.titleUrl != null ? params.titleUrl : params.imageUrl;
        String text = params.text == null ? "" : params.text;
        if (link != null) {
            text = text + "\n" + link;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(clientPackage);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, params.title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /**
     * 分享参数
     */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imagePath;
        private Bitmap imageData;
        private String imageUrl;
        private String site;
        private String siteUrl;
        private String url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
