/*
 * Completes an account switch: it reports SWITCH_SUCECSS, then stores the new user's id as uid and
 * passes the id, nickname, token and channel id to LoginHelper.showLoginSuccess, in the same way
 * that OppoUserInfoCallback finishes a login.
 */
package com.sy910.fusion.sdkimpl;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.oauth.model.UserInfo;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

class ReLoginUserInfoCallback implements ApiCallback {
    final ReLoginCallback switchCallback;

    ReLoginUserInfoCallback(ReLoginCallback cb) {
        switchCallback = cb;
    }

    @Override
    public void onFailure(String content, int code) {
        switchCallback.owner.callBack.switchAccountCallBack("切换失败", SYFuSionSDKState.SWITCH_CANCEL);
    }

    @Override
    public void onSuccess(String content, int code) {
        // The switch result is sent before uid changes, so a caller that reacts synchronously
        // still sees the previous user's uid.
        switchCallback.owner.callBack.switchAccountCallBack("切换账号成功", SYFuSionSDKState.SWITCH_SUCECSS);
        UserInfo us = new UserInfo(content);
        switchCallback.owner.uid = us.id;
        // 获取access_token
        String token = GameCenterSDK.getInstance().doGetAccessToken();
        // Keeps the part after the first "=" in the segment before the first "&"; for example,
        // "k=abc&j=xyz" gives "abc".
        String oauth_token = token.split("&")[0].split("=")[1];

        LoginHelper.showLoginSuccess(switchCallback.owner.activity, us.id + "", us.nickname + "", "" + oauth_token, switchCallback.owner.channelId, switchCallback.owner.callBack);

    }
}
