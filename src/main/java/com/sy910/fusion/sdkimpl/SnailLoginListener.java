/*
 * Handles SnailCommplatform's login result for SnailSdkImpl. On code 0 it reads the session id and
 * uin from the platform, stores the uin on the owner, reports success through LoginHelper with the
 * owner's payType and creates the floating view. Code -2 reports a cancel, and any other code
 * reports LOGIN_FAIL and logs the code.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.util.Log;

import com.snailgame.mobilesdk.OnLoginProcessListener;
import com.snailgame.mobilesdk.SnailCommplatform;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

class SnailLoginListener extends OnLoginProcessListener {
    final SnailSdkImpl sdkImpl;
    final Activity activity;

    SnailLoginListener(SnailSdkImpl sdkImpl, Activity activity) {
        this.sdkImpl = sdkImpl;
        this.activity = activity;
    }

    public void finishLoginProcess(int resultCode) {
        if (resultCode == 0) {
            Log.d("TAG", "login success");
            String loginSession = SnailCommplatform.getInstance().getSessionId();
            String loginUin = SnailCommplatform.getInstance().getLoginUin();
            sdkImpl.uin = loginUin;
            // LoginHelper gets the owner's activity field, set by initSdk or later calls, while
            // the float view uses the activity this listener was built with.
            LoginHelper.showLoginSuccess(sdkImpl.activity, "" + loginUin, "", "" + loginSession, sdkImpl.payType, sdkImpl.callBack);

            /******** 调用显示浮标的接口******/
            SnailCommplatform.getInstance().createFloatView(activity, true);

        } else if (-2 == resultCode) {
            sdkImpl.callBack.loginCallBack("取消登陆", "", SYFuSionSDKState.LOGIN_CANCEL);
        } else {
            sdkImpl.callBack.loginCallBack("登陆失败", "", SYFuSionSDKState.LOGIN_FAIL);
            //个人登陆失败
            Log.d("TAG", "login failed code is " + resultCode);
        }
    }

}
