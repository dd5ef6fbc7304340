/*
 * Handles the result of showing the floating sprite from setResumed. Success is treated as an
 * account change and fetches user info for owner.activity through SpriteUserInfoCallback; failure
 * reports SWITCH_CANCEL.
 */
package com.sy910.fusion.sdkimpl;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.sy910.fusion.entity.SYFuSionSDKState;

class SpriteSwitchCallback implements ApiCallback {
    final OppoSdkImpl owner;

    SpriteSwitchCallback(OppoSdkImpl impl) {
        owner = impl;
    }

    @Override
    public void onFailure(String content, int code) {
        owner.callBack.switchAccountCallBack("切换失败", SYFuSionSDKState.SWITCH_CANCEL);

    }

    @Override
    public void onSuccess(String content, int code) {
        //获取用户信息接口
        GameCenterSDK.getInstance().doGetUserInfo(new SpriteUserInfoCallback(this), owner.activity);
    }
}
