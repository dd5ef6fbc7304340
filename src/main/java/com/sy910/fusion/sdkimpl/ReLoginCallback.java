package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.sy910.fusion.entity.SYFuSionSDKState;

/**
 * Re-login result; success continues to the user-info fetch, and failure is reported as a switch
 * failure.
 */
class ReLoginCallback implements ApiCallback {
    final OppoSdkImpl owner;
    final Activity activity;

    ReLoginCallback(OppoSdkImpl impl, Activity a) {
        owner = impl;
        activity = a;
    }

    @Override
    public void onFailure(String arg0, int arg1) {
        owner.callBack.switchAccountCallBack("切换失败", SYFuSionSDKState.SWITCH_CANCEL);
    }

    @Override
    public void onSuccess(String arg0, int arg1) {
        //获取用户信息接口
        GameCenterSDK.getInstance().doGetUserInfo(new ReLoginUserInfoCallback(this), activity);
    }
}
