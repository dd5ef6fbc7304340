/*
 * Posted by UmiAccountListener for any unsuccessful login, including one with null user info. It
 * reports LOGIN_CANCEL through LoginHelper.callLoginCallBack, so failures and cancels look the
 * same to the game.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

class LoginCancelTask implements Runnable {
    final UmiAccountListener umiAccountListener;

    LoginCancelTask(UmiAccountListener umiAccountListener) {
        this.umiAccountListener = umiAccountListener;
    }

    @Override
    public void run() {
        LoginHelper.callLoginCallBack("取消登陆", SYFuSionSDKState.LOGIN_CANCEL, umiAccountListener.umiPaySdkAdapter.callback);
    }
}
