// Stand-in for Baidu's game SDK: init answers 0 for an app id and key (else -10); login answers 0 with the device's signed-in account (-20, cancel, with none); pay answers 0 only when Device.paid (-30 unpaid, -31 not logged in); all on the main thread.
package com.baidu.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import standin.Device;

public class BDGameSDK {
    /** The token of the current login (valid while the device knows it), or null. */
    private static String session;
    private static IResponse<Void> sessionInvalidListener;
    private static IResponse<Void> changeAccountListener;

    public static void init(Activity activity, BDGameSDKSetting setting, final IResponse<Void> response) {
        session = null;
        sessionInvalidListener = null;
        changeAccountListener = null;
        final boolean ok = setting.appId > 0 && !TextUtils.isEmpty(setting.appKey);
        post(new Runnable() {
            public void run() {
                response.onResponse(ok ? 0 : -10, ok ? "init ok" : "app id or key missing", null);
            }
        });
    }

    public static void login(final IResponse<Void> response) {
        post(new Runnable() {
            public void run() {
                session = Device.issueToken();
                if (session == null) {
                    response.onResponse(-20, "login cancelled", null);
                } else {
                    response.onResponse(0, "login ok", null);
                }
            }
        });
    }

    public static String getLoginUid() {
        return Device.uidOf(session);
    }

    public static String getLoginAccessToken() {
        return session;
    }

    public static void logout() {
        session = null;
    }

    public static void pay(final PayOrderInfo order, String extra, final IResponse<PayOrderInfo> response) {
        post(new Runnable() {
            public void run() {
                if (getLoginUid() == null) {
                    response.onResponse(-31, "not logged in", order);
                } else if (Device.paid) {
                    response.onResponse(0, "paid", order);
                } else {
                    response.onResponse(-30, "unpaid", order);
                }
            }
        });
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void destroy() {
        Log.i("BDGameSDK", "destroy");
    }

    /**
     * When the game comes back: a device signed in to another account changes the floating
     * window's account (change-account listener, 0); a device signed out loses the session
     * (session-invalid listener, 0).
     */
    static void checkSession() {
        if (session == null) {
            return;
        }
        if (Device.uid == null) {
            session = null;
            if (sessionInvalidListener != null) {
                post(respond(sessionInvalidListener, "session invalid"));
            }
        } else if (!Device.uid.equals(getLoginUid())) {
            session = Device.issueToken();
            if (changeAccountListener != null) {
                post(respond(changeAccountListener, "account changed"));
            }
        }
    }

    private static Runnable respond(final IResponse<Void> listener, final String desc) {
        return new Runnable() {
            public void run() {
                listener.onResponse(0, desc, null);
            }
        };
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
