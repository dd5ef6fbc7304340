// Stand-in for Downjoy's SDK: the login dialog answers, on the main thread, with the device's signed-in account (onLoginError with none); pay succeeds only when Device.paid; logout ends the session (onLogoutError without one); the rest is logged.
package com.downjoy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import standin.Device;

public class Downjoy {
    private static final int NOT_LOGGED_IN = 1001;
    private static final int UNPAID = 1002;
    private static Downjoy instance;
    /** The token of the login made through this SDK (valid while the device knows it), or null. */
    private String session;

    /** Arguments in the order the game passes them: cp id, app id, server sequence number, app key. */
    public static Downjoy getInstance(Activity activity, String cpId, String appId, String serverSeqNum, String appKey) {
        instance = new Downjoy();
        return instance;
    }

    public static Downjoy getInstance() {
        return instance;
    }

    public void showDownjoyIconAfterLogined(boolean show) {
        Log.i("Downjoy", "icon after login " + show);
    }

    public void setInitLocation(int location) {
        Log.i("Downjoy", "icon location " + location);
    }

    public void setRestartOnSwitchAccount(boolean restart) {
        Log.i("Downjoy", "restart on switch " + restart);
    }

    public void openLoginDialog(Activity activity, final CallbackListener listener) {
        post(new Runnable() {
            public void run() {
                session = Device.issueToken();
                if (session == null) {
                    listener.onLoginError(new DownjoyError(NOT_LOGGED_IN, "no account signed in"));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("dj_mid", Device.uid);
                bundle.putString("dj_username", Device.name);
                bundle.putString("dj_nickname", Device.name);
                bundle.putString("dj_token", session);
                listener.onLoginSuccess(bundle);
            }
        });
    }

    public void openPaymentDialog(Activity activity, int amount, String productName, String privateInfo,
            final CallbackListener listener) {
        post(new Runnable() {
            public void run() {
                if (!loggedIn()) {
                    listener.onPaymentError(new DownjoyError(NOT_LOGGED_IN, "not logged in"), null);
                } else if (Device.paid) {
                    listener.onPaymentSuccess(null);
                } else {
                    listener.onPaymentError(new DownjoyError(UNPAID, "unpaid"), null);
                }
            }
        });
    }

    public void logout(Activity activity, final CallbackListener listener) {
        post(new Runnable() {
            public void run() {
                if (loggedIn()) {
                    session = null;
                    listener.onLogoutSuccess();
                } else {
                    listener.onLogoutError(new DownjoyError(NOT_LOGGED_IN, "not logged in"));
                }
            }
        });
    }

    public void openMemberCenterDialog(Activity activity, CallbackListener listener, boolean flag) {
        Log.i("Downjoy", "member centre");
    }

    public void resume(Activity activity) {
        Log.i("Downjoy", "resume");
    }

    public void pause() {
        Log.i("Downjoy", "pause");
    }

    public void destroy() {
        Log.i("Downjoy", "destroy");
    }

    private boolean loggedIn() {
        return Device.uidOf(session) != null;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
