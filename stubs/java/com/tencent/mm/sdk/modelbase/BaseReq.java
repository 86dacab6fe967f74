/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (a request WeChat sends
 * to the app). The stand-in IWXAPI never delivers one, so it has no members.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
