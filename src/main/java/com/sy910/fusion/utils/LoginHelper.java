/*
 * Completes a login: showLoginSuccess stores the activity, login type and callback in static
 * fields, builds a login info object, passes its string form and the tokens to the callback, then
 * queues a LoginRunnable on TaskExecutor to report the login. callLoginCallBack forwards a login
 * result with empty tokens.
 */
package com.sy910.fusion.utils;

import android.app.Activity;

import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFuSionLoginBackInfo;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.net.TaskExecutor;

public class LoginHelper {
    public static Activity activity;
    public static int loginType;
    public static SYFuSionSdkCallBack callBack;

    private static void postLoginTask(final Activity activity, final String userId, final int loginType) {
        TaskExecutor.getInstance().execute(new LoginRunnable(activity, loginType, userId));
    }


    public static void showLoginSuccess(Activity activity, String userId, String userName, String tokens, int loginType, SYFuSionSdkCallBack callBack) {
        // These static fields are overwritten on each call and hold the values of the most recent
        // login.
        LoginHelper.activity = activity;
        LoginHelper.loginType = loginType;
        LoginHelper.callBack = callBack;

        Logger.log("ShowLoginSucess uid" + userId);

        SYFuSionLoginBackInfo infoBack = new SYFuSionLoginBackInfo();

        infoBack.userId = userId;
        infoBack.userName = userName;
        infoBack.timestamp = System.currentTimeMillis() + "";
        infoBack.platformId = AppInfoUtil.getPlatformId(activity);
        Logger.log(infoBack.toString());

        callBack.loginCallBack(infoBack.toString(), tokens, SYFuSionSDKState.LOGIN_SUCCESS);

        // The report is queued only after the callback has returned.
        postLoginTask(activity, userId, loginType);
    }

    public static void callLoginCallBack(String loginInfo, int code, SYFuSionSdkCallBack callBack) {
        if (callBack == null) {
            // A null callback fails fast instead of dropping the result.
            throw new NullPointerException("SYFuSionSDK=====callback is null");
        } else {
            String tokens = "";
            callBack.loginCallBack(loginInfo.toString(), tokens, code);
        }

    }

}
