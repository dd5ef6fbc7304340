// Stand-in for Gfan's (mappn) user centre: login answers, on the main thread, with the device's signed-in account (onError with none); logout is logged.
package com.mappn.sdk.uc;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import standin.Device;

public class GfanUCenter {
    private static final int OK = 0;
    private static final int NO_ACCOUNT = -1;

    public static void login(Activity activity, final GfanUCCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                String token = Device.issueToken();
                if (token == null) {
                    callback.onError(NO_ACCOUNT);
                } else {
                    callback.onSuccess(new User(Device.uid, token), OK);
                }
            }
        });
    }

    public static void logout(Activity activity) {
        Log.i("GfanUCenter", "logout");
    }
}
