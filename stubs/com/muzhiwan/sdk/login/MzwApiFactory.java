// Stand-in for the Muzhiwan SDK: init answers 1; login answers 1 with a token for the signed-in standin.Device account (4, cancel, with none); pay answers 5 (other error) for an order under 1 yuan, else 4 (unpaid) unless Device.paid, then 1; logout and destroy are recorded.
package com.muzhiwan.sdk.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.muzhiwan.sdk.pay.domain.Order;

import standin.Device;

public class MzwApiFactory {
    private static final MzwApiFactory INSTANCE = new MzwApiFactory();
    /** Recorded: the account logged in through this SDK (null after doLogout), and whether destroy was asked. */
    public String loggedIn;
    public boolean destroyed;

    public static MzwApiFactory getInstance() {
        return INSTANCE;
    }

    private static void answer(final MzwApiCallback callback, final int code, final Object object) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(code, object);
            }
        });
    }

    public void init(Activity activity, int isLandscape, MzwApiCallback callback) {
        destroyed = false;
        answer(callback, 1, null);
    }

    public void doLogin(Activity activity, MzwApiCallback callback) {
        String token = Device.issueToken();
        loggedIn = token == null ? null : Device.uid;
        answer(callback, token == null ? 4 : 1, token);
    }

    public void doLogout(Activity activity) {
        loggedIn = null;
    }

    public void destroy(Activity activity) {
        destroyed = true;
    }

    public void doPay(Activity activity, Order order, MzwApiCallback callback) {
        answer(callback, order.getMoney() < 1 ? 5 : Device.paid ? 1 : 4, order);
    }
}
