/*
 * Callback pair for a request: a failure with its exception, or a success with the result string.
 */
package grow.star.com.utils.wxutil;

/**
 * 微信请求结果接口回调
 */

public interface IRequestFinished {
    void onRequestFailed(Exception e);

    void onRequestResult(String result);
}
