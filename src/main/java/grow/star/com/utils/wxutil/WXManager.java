/*
 * Abstract base that implements IRequestFinished with empty bodies and adds empty hooks for token
 * results, token refresh, the token expiry check and user info. Subclasses override only the
 * callbacks they need, and any hook they leave alone does nothing.
 */
package grow.star.com.utils.wxutil;

import java.util.List;

/**
 * 微信登录管理类
 */
public abstract class WXManager implements IRequestFinished {
    @Override
    public void onRequestResult(String result) {

    }

    @Override
    public void onRequestFailed(Exception e) {

    }

    // 获取授权接口响应后的数据回调
    public void getRefreshTokenResult(String access_token, String refresh_token, int expires_in, String scope, String openId) {

    }

    // 刷新或续期accessToken使用
    public void refreshRefreshTokenResult(String access_token, String refresh_token, int expires_in, String scope, String openId) {

    }

    // 检查授权凭证（access_token）是否有效的结果回调
    public void checkAccessTokenOutTimeResult(boolean isOutTime) {

    }

    // 获取授权用户资料
    public void getUserInfoResult(String openid, String nickname, int sex, String province, String city, String country,
                                  String headimgurl, List<String> privilegeList, String unionid){

    }
}
