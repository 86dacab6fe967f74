/*
 * Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQClientNotExistException: the error a QQ or
 * QZone share reports when the QQ client is not installed.
 */
package cn.sharesdk.tencent.qq;

public class QQClientNotExistException extends Throwable {
}
