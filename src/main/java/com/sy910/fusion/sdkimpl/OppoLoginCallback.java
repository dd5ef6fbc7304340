/*
 * First step of OppoSdkImpl login. On success it asks GameCenterSDK for user info with the same
 * activity, and OppoUserInfoCallback finishes the login. On failure it logs the content and
 * reports LOGIN_FAIL through LoginHelper. The activity is kept because onSuccess runs after
 * doLogin has returned.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;

class OppoLoginCallback implements ApiCallback {
    final OppoSdkImpl owner;
    final Activity activity;

    OppoLoginCallback(OppoSdkImpl impl, Activity a) {
        owner = impl;
        activity = a;
    }

    @Override
    public void onFailure(String content, int code) {
        Logger.log(content);
        LoginHelper.callLoginCallBack("登陆失败", SYFuSionSDKState.LOGIN_FAIL, owner.callBack);
    }

    @Override
    public void onSuccess(String content, int code) {
        //获取用户信息接口
        GameCenterSDK.getInstance().doGetUserInfo(new OppoUserInfoCallback(this), activity);
    }
}
