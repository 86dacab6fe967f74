/*
 * Serializable settings for the update check: check address, notes, download address, recheck
 * interval, APK directory and dialog class. Each setter returns this so the settings can be
 * chained. The object is passed in intents and read back in the service and the dialog.
 */
package grow.star.com.version;

import java.io.Serializable;

/**
 * 版本更新参数，通过 Intent 的 VERSION_PARAMS_KEY 传给 VersionService 和更新对话框
 */

public class VersionParams implements Serializable {
    /**
     * 版本检测地址
     */
    private String requestUrl;
    /**
     * 更新说明
     */
    private String desc;
    /**
     * apk 下载地址
     */
    private String downLoadUrl;
    /**
     * 再次检测的间隔时间(毫秒)
     */
    private long pauseRequestTime;
    /**
     * apk 下载目录，为空时下载到应用缓存目录
     */
    private String downloadAPKPath;
    /**
     * 显示更新对话框的 Activity
     */
    private Class<?> customDownloadActivityClass = VersionDialogActivity.class;

    public String getRequestUrl() {
        return requestUrl;
    }

    /**
     * Each setter returns this, so setRequestUrl(a).setDesc(b) builds the params in one
     * expression.
     */
    public VersionParams setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public VersionParams setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public VersionParams setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
        return this;
    }

    public long getPauseRequestTime() {
        return pauseRequestTime;
    }

    /**
     * The value is in milliseconds, so 60000 means one minute.
     */
    public VersionParams setPauseRequestTime(long pauseRequestTime) {
        this.pauseRequestTime = pauseRequestTime;
        return this;
    }

    public String getDownloadAPKPath() {
        return downloadAPKPath;
    }

    public VersionParams setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    /**
     * This is the activity class used to show the update dialog; it defaults to
     * VersionDialogActivity.
     */
    public Class<?> getCustomDownloadActivityClass() {
        return customDownloadActivityClass;
    }

    /**
     * Pass CustomVersionDialogActivity here to get the forced-update behaviour.
     */
    public VersionParams setCustomDownloadActivityClass(Class<?> customDownloadActivityClass) {
        this.customDownloadActivityClass = customDownloadActivityClass;
        return this;
    }
}
