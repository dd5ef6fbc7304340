/*
 * Settings subclass passed to GameCenterSDK.init. It carries the app key and secret and routes two
 * SDK events: a forced re-login is reported as a logout, and cancelling a forced upgrade ends the
 * process.
 */
package com.sy910.fusion.sdkimpl;

import com.nearme.gamecenter.open.api.GameCenterSettings;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;

class OppoSettings extends GameCenterSettings {
    final OppoSdkImpl owner;

    OppoSettings(OppoSdkImpl impl, String appKey, String appSecret) {
        super(appKey, appSecret);
        owner = impl;
    }

    @Override
    public void onForceReLogin() {
        Logger.log("onForceReLogin");
        // Reported as LOGOUT_SUCCESS; owner.uid is not cleared here.
        owner.callBack.logoutCallBack("用户被注销", SYFuSionSDKState.LOGOUT_SUCCESS);
    }

    @Override
    public void onForceUpgradeCancel() {
        System.exit(0);
    }
}
