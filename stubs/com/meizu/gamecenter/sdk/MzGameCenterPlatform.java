// Stand-in for Meizu's game-centre SDK: login with the device's account, pay (logs the amount and subject; unpaid unless Device.paid), logout.
package com.meizu.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import standin.Device;

public class MzGameCenterPlatform {
    public static void init(Context context, String appId, String appKey) {
    }

    /** Answers 0 with the device's account, or 2 (cancelled) with none signed in. */
    public static void login(Activity activity, final MzLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (Device.uid == null) {
                    listener.onLoginResult(2, null, "cancel");
                } else {
                    listener.onLoginResult(0, new MzAccountInfo(Device.uid, Device.name, Device.issueToken()), "ok");
                }
            }
        });
    }

    public static void logout(Activity activity) {
    }

    /** Logs the amount and subject asked for; answers 0 when Device.paid, else 2 (cancelled). */
    public static void payOnline(Activity activity, final MzBuyInfo buyInfo, final MzPayListener listener) {
        Log.i("MzGameCenterPlatform", "pay " + buyInfo.fields.get("orderAmount") + " " + buyInfo.fields.get("productSubject"));
        final int code = Device.paid ? 0 : 2;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPayResult(code, buyInfo, code == 0 ? "paid" : "cancel");
            }
        });
    }
}
