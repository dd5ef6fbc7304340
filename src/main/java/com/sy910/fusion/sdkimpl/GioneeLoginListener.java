package com.sy910.fusion.sdkimpl;

import com.gionee.gamesdk.AccountInfo;
import com.gionee.gamesdk.GamePlatform;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;
import com.sy910.fusion.utils.LoginHelper;

class GioneeLoginListener implements GamePlatform.LoginListener {
    final GioneeSdkImpl outer;
    GioneeLoginListener(GioneeSdkImpl gioneeSdkImpl) {
        outer=gioneeSdkImpl;
    }

    @Override
    public void onSuccess(AccountInfo account) {
        String playerId = account.mPlayerId;
        String token = account.mToken;

        Logger.log("loginResource="+account.toString());

        outer.uid = playerId;

        LoginHelper.showLoginSuccess(outer.activity,
                outer.uid + "", "",
                token + "", outer.gameId, outer.callBack);

    }

    @Override
    public void onError(Exception e) {
        outer.callBack.loginCallBack("登陆失败", "", SYFuSionSDKState.LOGIN_FAIL);
    }

    @Override
    public void onCancel() {
        outer.callBack.loginCallBack("取消登陆", "", SYFuSionSDKState.LOGIN_CANCEL);
    }
}
