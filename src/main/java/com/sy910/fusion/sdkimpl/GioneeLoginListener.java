package com.sy910.fusion.sdkimpl;

import com.gionee.gamesdk.AccountInfo;
import com.gionee.gamesdk.GamePlatform;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;
import com.sy910.fusion.utils.LoginHelper;

class GioneeLoginListener implements GamePlatform.LoginListener {
    final GioneeSdkImpl context;
    GioneeLoginListener(GioneeSdkImpl gioneeSdkImpl) {
        context=gioneeSdkImpl;
    }

    @Override
    public void onSuccess(AccountInfo account) {
        String playerId = account.mPlayerId;
        String token = account.mToken;

        Logger.log("loginResource="+account.toString());

        context.uid = playerId;

        LoginHelper.showLoginSuccess(context.activity,
                context.uid + "", "",
                token + "", context.gameId, context.callBack);

    }

    @Override
    public void onError(Exception e) {
        context.callBack.loginCallBack("登陆失败", "", SYFuSionSDKState.LOGIN_FAIL);
    }

    @Override
    public void onCancel() {
        context.callBack.loginCallBack("取消登陆", "", SYFuSionSDKState.LOGIN_CANCEL);
    }
}
