/*
 * Collects share content in instance fields (title, title link, text, an image as a file path, web
 * URL or Bitmap, a link, and a site name and address) and sends it to QQ, QZone, WeChat friends or
 * WeChat Moments through ShareSDK. Callers configure the object from creat() with the setters,
 * then call one shareTo method. That method reads the fields at that moment through getParams,
 * which copies only the non-null ones into a fresh Platform.ShareParams. The two WeChat methods
 * also pick a share type from which fields are set before handing the params to the platform.
 */
package grow.star.com.utils.shareutil;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 第三方分享帮助类
 */

public class ShareUtil {
    // 分享帮助类对象
    private static ShareUtil shareUtil;
    // 默认分享标题
    private final String defaultTitle = "星成长分享";
    // 默认分享正文
    private final String defaultText = "星成长分享";
    // 分享标题
    private String title = defaultTitle;
    // 标题的超链接
    private String titleUrl;
    // 分享正文
    private String text = defaultText;
    // 图片路径
    private String imagePath;
    // 图片的网络路径
    private String ImageUrl;
    // 图片对象
    private Bitmap imageData;
    // 分享类型
    private String shareType;
    // 分享的链接地址
    private String url;
    // 分享的网站名称
    private String site;
    // 分享的网站地址
    private String siteUrl;

    // 标题
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // 标题链接地址
    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    // 正文
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    // 图片访问路径
    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    // 图片全路径
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    // 网站名称
    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    // 网站地址
    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    // 图片对象
    public Bitmap getImageData() {
        return imageData;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    // 分享类型
    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    // 分享链接的路径
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // 创建分享帮助类对象
    public static ShareUtil creat() {
        // Each call builds a new object with default title and text, so values set on an earlier
        // instance never carry over to this one.
        shareUtil = new ShareUtil();
        return shareUtil;
    }

    // 分享到QQ
    public void shareToQQ(PlatformActionListener listener) {
        Platform.ShareParams params = getParams();
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // With a null listener nothing is attached here, and the share still goes ahead.
        if (listener != null) {
            qq.setPlatformActionListener(listener);
        }
        // The params reflect the fields at this call, so setters must run before it.
        qq.share(params);
    }

    // 分享到QQ空间
    public void shareToQZone(PlatformActionListener listener) {
        Platform.ShareParams params = getParams();
        Platform qZone = ShareSDK.getPlatform(QZone.NAME);
        if (listener != null) {
            qZone.setPlatformActionListener(listener);
        }
        qZone.share(params);
    }

    // 分享到微信好友
    public void shareToWX(PlatformActionListener listener) {
        Platform.ShareParams params = getParams();
        // The URL takes priority over images. For example, with both url and imagePath set the
        // type is SHARE_WEBPAGE, and text is used only when no URL and no image source are set.
        if (getUrl() != null) {
            // 网页分享
            params.setShareType(Platform.SHARE_WEBPAGE);
        } else {
            // Any one of the three image forms is enough to choose SHARE_IMAGE.
            if (getImageData() != null || getImagePath() != null || getImageUrl() != null) {
                // 分享图片
                params.setShareType(Platform.SHARE_IMAGE);
            } else {
                // 分享文字
                params.setShareType(Platform.SHARE_TEXT);
            }
        }
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (listener != null) {
            wechat.setPlatformActionListener(listener);
        }
        wechat.share(params);
    }

    // 分享到微信朋友圈
    public void shareToWXMoments(PlatformActionListener listener) {
        Platform.ShareParams params = getParams();
        // Uses the same priority as shareToWX: webpage, then image, then text.
        if (getUrl() != null) {
            // 网页分享
            params.setShareType(Platform.SHARE_WEBPAGE);
        } else {
            if (getImageData() != null || getImagePath() != null || getImageUrl() != null) {
                // 分享图片
                params.setShareType(Platform.SHARE_IMAGE);
            } else {
                // 分享文字
                params.setShareType(Platform.SHARE_TEXT);
            }
        }
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        if (listener != null) {
            wechatMoments.setPlatformActionListener(listener);
        }
        wechatMoments.share(params);
    }

    @NonNull
    // 根据已设置的属性生成分享参数对象
    private Platform.ShareParams getParams() {
        Platform.ShareParams params = new Platform.ShareParams();
        // Title and text start as the default string, so they are always passed unless a caller
        // sets them to null.
        if (getTitle() != null) {
            params.setTitle(getTitle());
        }
        if (getTitleUrl() != null) {
            params.setTitleUrl(getTitleUrl());
        }
        if (getText() != null) {
            params.setText(getText());
        }
        if (getImagePath() != null) {
            params.setImagePath(getImagePath());
        }
        if (getImageData() != null) {
            params.setImageData(getImageData());
        }
        if (getImageUrl() != null) {
            params.setImageUrl(getImageUrl());
        }
        if (getSite() != null) {
            params.setSite(getSite());
        }
        if (getSiteUrl() != null) {
            params.setSiteUrl(getSiteUrl());
        }
        // The URL is copied for every platform, but only the WeChat methods change the share type
        // because of it.
        if (getUrl() != null) {
            params.setUrl(getUrl());
        }
        return params;
    }
}
