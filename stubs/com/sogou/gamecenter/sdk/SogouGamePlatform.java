// Stand-in for Sogou's game-centre SDK: init after prepare, login/switch with the device's signed-in account, pay (logs amount, unit price and count) unpaid unless Device.paid, exit completes.
package com.sogou.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sogou.gamecenter.sdk.bean.SogouGameConfig;
import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.InitCallbackListener;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;
import com.sogou.gamecenter.sdk.listener.OnExitListener;
import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

import java.util.Map;

import standin.Device;

public class SogouGamePlatform {
    /** loginFail: the user closed the login view. */
    private static final int CANCEL = 1;
    /** loginFail / switchFail / payFail: the platform is not initialised (init not run, or terminated). */
    private static final int NOT_INITIALISED = 2;
    /** switchSuccess: the switch view was left without choosing an account. */
    private static final int SWITCH_NONE = 1014;
    private static final SogouGamePlatform INSTANCE = new SogouGamePlatform();

    private SogouGameConfig config;
    private boolean initialised;

    public static SogouGamePlatform getInstance() {
        return INSTANCE;
    }

    public void prepare(Context context, SogouGameConfig config) {
        this.config = config;
        initialised = false;
    }

    public void init(Activity activity, final InitCallbackListener listener) {
        final boolean prepared = config != null && config.gid > 0;
        initialised = prepared;
        post(new Runnable() {
            public void run() {
                if (prepared) {
                    listener.initSuccess();
                } else {
                    listener.initFail(NOT_INITIALISED, "prepare not called");
                }
            }
        });
    }

    public void login(Activity activity, final LoginCallbackListener listener) {
        final boolean ready = initialised;
        final UserInfo user = user();
        post(new Runnable() {
            public void run() {
                if (!ready) {
                    listener.loginFail(NOT_INITIALISED, "not initialised");
                } else if (user == null) {
                    listener.loginFail(CANCEL, "login cancelled");
                } else {
                    listener.loginSuccess(0, user);
                }
            }
        });
    }

    public void switchUser(Activity activity, final SwitchUserListener listener) {
        final boolean ready = initialised;
        final UserInfo user = user();
        post(new Runnable() {
            public void run() {
                if (!ready) {
                    listener.switchFail(NOT_INITIALISED, "not initialised");
                } else {
                    listener.switchSuccess(user == null ? SWITCH_NONE : 0, user);
                }
            }
        });
    }

    public void pay(Activity activity, Map<String, Object> appInfo, final PayCallbackListener listener) {
        final String appData = String.valueOf(appInfo.get("app_data"));
        Log.i("SogouGamePlatform", "pay " + appInfo.get("amount") + " = " + appInfo.get("unit_price") + " x " + appInfo.get("product_number"));
        final boolean paid = initialised && Device.paid;
        post(new Runnable() {
            public void run() {
                if (paid) {
                    listener.paySuccess("sogou-" + appData, appData);
                } else {
                    listener.payFail(initialised ? CANCEL : NOT_INITIALISED, appData, "unpaid");
                }
            }
        });
    }

    public void exit(final OnExitListener listener) {
        post(new Runnable() {
            public void run() {
                listener.onCompleted();
            }
        });
    }

    public void onTerminate() {
        initialised = false;
    }

    /** The device's signed-in account with a fresh session key, or null when none is signed in. */
    private static UserInfo user() {
        String session = Device.issueToken();
        return session == null ? null : new UserInfo(Device.uid, session, "refresh-" + session);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
