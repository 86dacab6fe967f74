/*
 * Callback for a WeChat request: success with its result, cancelled, or refused.
 */
package grow.star.com.utils.wxutil;

/**
 * 微信请求结果接口回调
 */

public interface IWXListener {
    void requestOK(String result);
    void requestCancel();
    void requestRefuse();
}
