/*
 * Follows the same steps as ReLoginUserInfoCallback for switches made from the sprite:
 * SWITCH_SUCECSS first, then uid, then LoginHelper.showLoginSuccess.
 */
package com.sy910.fusion.sdkimpl;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.oauth.model.UserInfo;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

class SpriteUserInfoCallback implements ApiCallback {
    final SpriteSwitchCallback parent;

    SpriteUserInfoCallback(SpriteSwitchCallback cb) {
        parent = cb;
    }

    @Override
    public void onFailure(String content, int code) {
        parent.owner.callBack.switchAccountCallBack("切换失败", SYFuSionSDKState.SWITCH_CANCEL);
    }

    @Override
    public void onSuccess(String content, int code) {
        // The switch is reported before the user info is parsed, so a failure in the steps below
        // still leaves SWITCH_SUCECSS sent.
        parent.owner.callBack.switchAccountCallBack("切换账号成功", SYFuSionSDKState.SWITCH_SUCECSS);
        UserInfo us = new UserInfo(content);
        parent.owner.uid = us.id;
        // 获取access_token
        String token = GameCenterSDK.getInstance().doGetAccessToken().split("&")[0].split("=")[1];
        LoginHelper.showLoginSuccess(parent.owner.activity, us.id + "", us.nickname + "", "" + token, parent.owner.channelId, parent.owner.callBack);
    }
}
