/*
 * Lists the three request methods a version-update request can use.
 */
package grow.star.com.version;

/**
 * 版本更新方法请求枚举
 */

public enum HttpRequestMethod {
    POST, GET, POSTJSON
}
