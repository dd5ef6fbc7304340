// Stand-in for Gionee's game SDK payer: pay answers on the main thread onPaySuccess only when Device.paid, else onPayCancel (onPayFail for an order without key or number); onResume/onDestroy are logged.
package com.gionee.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import standin.Device;

public class GamePayer {
    public GamePayer(Activity activity) {
    }

    public void pay(final OrderInfo order, final GamePayCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(order.apiKey) || TextUtils.isEmpty(order.outOrderNo)) {
                    callback.onPayFail("order incomplete");
                } else if (Device.paid) {
                    callback.onPaySuccess();
                } else {
                    callback.onPayCancel();
                }
            }
        });
    }

    public void onResume() {
        Log.i("GamePayer", "onResume");
    }

    public void onDestroy() {
        Log.i("GamePayer", "onDestroy");
    }

    /** The pay result; an inner class, so a subclass is made on a payer. */
    public abstract class GamePayCallback {
        public abstract void onPaySuccess();

        public void onPayCancel() {
        }

        public void onPayFail(String message) {
        }
    }
}
