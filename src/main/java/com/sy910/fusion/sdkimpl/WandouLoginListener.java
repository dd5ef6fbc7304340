/*
 * Turns the Wandoujia login result into one of three fusion callbacks: a cancel, a failure, or a
 * success built from the plugin's current player.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;

class WandouLoginListener implements OnLoginFinishedListener {
    final WandouSdkAdapter adapter;

    WandouLoginListener(WandouSdkAdapter adapter) {
        this.adapter = adapter;

    }

    public void onLoginFinished(LoginFinishType loginFinishType, UnverifiedPlayer player) {
        // Compares the enum constant's name, so every finish type other than CANCEL goes on to the
        // player check.
        if ("CANCEL".equals(loginFinishType.name()))
            adapter.callback.loginCallBack("取消登陆", "", SYFuSionSDKState.LOGIN_CANCEL);
        else {
            if (player != null) {
                // The id comes from the plugin's current player, but the token comes from the
                // player passed in; if there is no current player, the login counts as failed.
                adapter.wandouPlayer = adapter.wandouGamesApi.getCurrentPlayerInfo();
                if (adapter.wandouPlayer == null) {
                    adapter.callback.loginCallBack("登陆失败", "", SYFuSionSDKState.LOGIN_FAIL);
                }else {
                    Logger.log("player" + adapter.wandouPlayer.getId());
                    // The nickname is passed as an empty string.
                    LoginHelper.showLoginSuccess(adapter.activity,adapter.wandouPlayer.getId() + "","" ,player.getToken()+"",adapter.channelId,adapter.callback);
                }
            } else
                adapter.callback.loginCallBack("登陆失败", "", SYFuSionSDKState.LOGIN_FAIL);
        }
    }
}
