/*
 * Second step of login. It parses the user info, stores its id as owner.uid, takes the token from
 * the access-token string, and hands the id, nickname, token and channel id to
 * LoginHelper.showLoginSuccess.
 */
package com.sy910.fusion.sdkimpl;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.oauth.model.UserInfo;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;

class OppoUserInfoCallback implements ApiCallback {
    final OppoLoginCallback loginCallback;

    OppoUserInfoCallback(OppoLoginCallback cb) {
        loginCallback = cb;
    }

    @Override
    public void onFailure(String content, int code) {
        Logger.log(content);
        LoginHelper.callLoginCallBack("登陆失败", SYFuSionSDKState.LOGIN_FAIL, loginCallback.owner.callBack);
    }

    @Override
    public void onSuccess(String content, int code) {
        UserInfo us = new UserInfo(content);
        loginCallback.owner.uid = us.id;
        // 获取access_token
        String token = GameCenterSDK.getInstance().doGetAccessToken();
        // Takes the value of the first key=value pair: "k=abc&j=xyz" yields "abc". A string
        // without "&" is used whole, and a first pair without "=" makes [1] throw
        // ArrayIndexOutOfBoundsException after uid has already been set.
        String oauth_token = token.split("&")[0].split("=")[1];

        LoginHelper.showLoginSuccess(loginCallback.owner.activity, us.id + "", us.nickname + "", "" + oauth_token, loginCallback.owner.channelId, loginCallback.owner.callBack);

    }
}
