// Stand-in for Gfan's (mappn) pay SDK: pay answers on the main thread onSuccess only for the device's signed-in account when Device.paid, else onError; init/onDestroy are logged.
package com.mappn.sdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.uc.User;

import standin.Device;

public class GfanPay {
    public static GfanPay getInstance(Activity activity) {
        return new GfanPay();
    }

    public void init() {
        Log.i("GfanPay", "init");
    }

    public void pay(final Order order, final GfanPayCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                String token = Device.issueToken();
                User user = token == null ? null : new User(Device.uid, token);
                if (user != null && Device.paid) {
                    callback.onSuccess(user, order);
                } else {
                    callback.onError(user);
                }
            }
        });
    }

    public void onDestroy() {
        Log.i("GfanPay", "onDestroy");
    }
}
