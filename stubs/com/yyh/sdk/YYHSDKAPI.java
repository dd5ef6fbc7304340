// Stand-in for the Yingyonghui (YYH) SDK: login answers the device's signed-in account (a second login switches), onDestroy logs out, pay unpaid unless Device.paid.
package com.yyh.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import standin.Device;

public class YYHSDKAPI {
    private static final String TAG = "YYHSDKAPI";
    private static final int PAY_SUCCESS = 2001;
    private static final int PAY_CANCEL = 2003;

    private static CPInfo cpInfo;
    /** The account logged in through this SDK and the listener of its login, until onDestroy. */
    private static YYHAccount account;
    private static LoginCallback accountListener;

    public static void initSDKAPI(Activity activity, CPInfo info, ApkInstall install) {
        cpInfo = info;
        account = null;
        accountListener = null;
    }

    public static void openSplash(Activity activity, final SplashCallback callback) {
        post(new Runnable() {
            public void run() {
                callback.onFinish();
            }
        });
    }

    /** Logs in the device's account; while one is logged in it switches to the device's account. */
    public static void login(Activity activity, final LoginCallback callback) {
        final YYHAccount old = account;
        final YYHAccount now = cpInfo == null ? null : signedIn();
        account = now;
        accountListener = now == null ? null : callback;
        post(new Runnable() {
            public void run() {
                if (old != null) {
                    callback.onSwitchAccount(old, now);
                } else if (now == null) {
                    callback.onLoginError();
                } else {
                    callback.onLoginSuccess(now);
                }
            }
        });
    }

    public static void pay(Activity activity, final PayCallback callback, final PayParam param) {
        final boolean paid = Device.paid;
        post(new Runnable() {
            public void run() {
                if (paid) {
                    callback.onPayResult(PAY_SUCCESS, "paid " + param.price, param.exorderno);
                } else {
                    callback.onPayResult(PAY_CANCEL, "unpaid", param.exorderno);
                }
            }
        });
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    /** Ends the SDK: a logged-in account is logged out and its listener told. */
    public static void onDestroy(Activity activity) {
        final YYHAccount old = account;
        final LoginCallback listener = accountListener;
        account = null;
        accountListener = null;
        cpInfo = null;
        if (old != null) {
            post(new Runnable() {
                public void run() {
                    listener.onLogout(old);
                }
            });
        }
    }

    /** The device's signed-in account with a fresh ticket, or null when none is signed in. */
    private static YYHAccount signedIn() {
        String ticket = Device.issueToken();
        if (ticket == null) {
            return null;
        }
        YYHAccount a = new YYHAccount();
        a.userId = Device.uid;
        a.userName = Device.name;
        a.nickName = Device.name;
        a.ticket = ticket;
        return a;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
