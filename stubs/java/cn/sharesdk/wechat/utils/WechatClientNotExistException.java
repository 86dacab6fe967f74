/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatClientNotExistException: the error a
 * WeChat share reports when the WeChat client is not installed.
 */
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Throwable {
}
