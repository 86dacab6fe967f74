/*
 * Bean for version data: version name, description, download link and force flag, all Strings with
 * plain getters and setters.
 */
package grow.star.com.model;

/**
 * 版本信息
 */

public class VersionItem {
    /**
     * The version is text, so ordering versions needs a parse rather than a String comparison.
     */
    private String appVersion;
    private String describe;
    /**
     * apk下载地址
     */
    private String url;
    /**
     * 1 强制更新
     */
    private String force;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The force flag is text, so test it with "1".equals(getForce()), which also works when it is
     * null.
     */
    public String getForce() {
        return force;
    }

    public void setForce(String force) {
        this.force = force;
    }
}
