package com.sy910.fusion.sdkimpl;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;

/**
 * Handles the Sogou login result and stores the user id on the adapter.
 */
class SogouLoginListener implements LoginCallbackListener {


    final SogouAdapter owner;

    SogouLoginListener(SogouAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void loginFail(int errorCode, String error) {
        Logger.log("login fail code[" + errorCode + "] msg[" + error + "]");
        // Code 1 is reported as a cancel with status 2; every other failure is reported with
        // status -1 (LOGIN_FAIL).
        if (errorCode == 1) {
            LoginHelper.callLoginCallBack("取消登陆", SYFuSionSDKState.LOGIN_CANCEL, this.owner.callback);
        } else {
            LoginHelper.callLoginCallBack("登陆失败", SYFuSionSDKState.LOGIN_FAIL , owner.callback);
        }

    }

    @Override
    public void loginSuccess(int code, UserInfo userInfo) {
        // Only code 0 completes a login; the session key is passed on as the token.
        if (code == 0) {
            this.owner.userId = userInfo.getUserId() + "";
            String session = userInfo.getSessionKey();
            LoginHelper.showLoginSuccess(
                    this.owner.activity, this.owner.userId + "", "", session, this.owner.sdkVersionCode, this.owner.callback);
        }
    }


}
