/*
 * First step of an account switch started by OppoSdkImpl.switchAccount. A successful doReLogin
 * leads to a user-info request handled by ReLoginUserInfoCallback, while failure reports
 * SWITCH_CANCEL. The activity from switchAccount is kept for that request.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.sy910.fusion.entity.SYFuSionSDKState;

class ReLoginCallback implements ApiCallback {
    final OppoSdkImpl owner;
    final Activity activity;

    ReLoginCallback(OppoSdkImpl impl, Activity a) {
        owner = impl;
        activity = a;
    }

    @Override
    public void onFailure(String content, int code) {
        owner.callBack.switchAccountCallBack("切换失败", SYFuSionSDKState.SWITCH_CANCEL);
    }

    @Override
    public void onSuccess(String content, int code) {
        //获取用户信息接口
        GameCenterSDK.getInstance().doGetUserInfo(new ReLoginUserInfoCallback(this), activity);
    }
}
