/*
 * Receives the result of GamePlatform.loginAccount. Success stores the player id as uid on
 * GioneeSdkImpl and runs LoginHelper.showLoginSuccess with gameId as the channel argument; error
 * reports LOGIN_FAIL and cancel reports LOGIN_CANCEL.
 */
package com.sy910.fusion.sdkimpl;

import com.gionee.gamesdk.AccountInfo;
import com.gionee.gamesdk.GamePlatform;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;
import com.sy910.fusion.utils.LoginHelper;

class GioneeLoginListener implements GamePlatform.LoginListener {
    final GioneeSdkImpl sdkImpl;
    GioneeLoginListener(GioneeSdkImpl gioneeSdkImpl) {
        sdkImpl=gioneeSdkImpl;
    }

    @Override
    public void onSuccess(AccountInfo account) {
        String playerId = account.mPlayerId;
        String token = account.mToken;

        Logger.log("loginResource="+account.toString());

        // Storing uid unlocks order building and the role-data tasks, which all skip while it is
        // empty.
        sdkImpl.uid = playerId;

        LoginHelper.showLoginSuccess(sdkImpl.activity,
                sdkImpl.uid + "", "",
                token + "", sdkImpl.gameId, sdkImpl.callBack);

    }

    @Override
    public void onError(Exception e) {
        sdkImpl.callBack.loginCallBack("登陆失败", "", SYFuSionSDKState.LOGIN_FAIL);
    }

    @Override
    public void onCancel() {
        sdkImpl.callBack.loginCallBack("取消登陆", "", SYFuSionSDKState.LOGIN_CANCEL);
    }
}
