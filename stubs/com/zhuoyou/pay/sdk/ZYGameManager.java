// Stand-in for the Zhuoyou (Zy) pay SDK: init answers success; a pay answers fail (unpaid) unless standin.Device.paid.
package com.zhuoyou.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYInitListener;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

import standin.Device;

public class ZYGameManager {
    private static int seq;

    public static void init(Activity activity, final ZYInitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.iniSuccess();
            }
        });
    }

    /**
     * Device.paid is read when pay is called, not when the posted answer runs, and order ids go
     * zy1, zy2 and on for the whole process.
     */
    public static void pay(final PayParams params, Activity activity, final ZYRechargeListener listener) {
        final boolean paid = Device.paid;
        final String zyOrderId = "zy" + (++seq);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.success(params, zyOrderId);
                } else {
                    listener.fail(params, "unpaid");
                }
            }
        });
    }
}
