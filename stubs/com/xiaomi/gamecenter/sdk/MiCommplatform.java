// Stand-in for Xiaomi's game-centre SDK: login with the device's signed-in account, pay unpaid unless Device.paid, no entrance page (no security plugin on the device).
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import standin.Device;

public class MiCommplatform {
    /** Login failed or left without an account. */
    private static final int LOGIN_FAILED = -102;
    /** Pay view left unpaid. */
    private static final int PAY_CANCELLED = -18003;
    private static MiCommplatform instance;

    private boolean loggedIn;
    /** Recorded: the last pay asked for. */
    public String lastPay;

    public static void Init(Context context, MiAppInfo appInfo) {
        instance = new MiCommplatform();
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        String session = Device.issueToken();
        final MiAccountInfo account = session == null ? null : new MiAccountInfo(Device.uid, Device.name, session);
        loggedIn = account != null;
        post(new Runnable() {
            public void run() {
                listener.finishLoginProcess(account == null ? LOGIN_FAILED : 0, account);
            }
        });
    }

    public void miUniPayOnline(Activity activity, MiBuyInfoOnline info, Bundle bundle,
                               final OnPayProcessListener listener) {
        lastPay = info.toString();
        final boolean paid = loggedIn && Device.paid;
        post(new Runnable() {
            public void run() {
                listener.finishPayProcess(paid ? 0 : PAY_CANCELLED);
            }
        });
    }

    public boolean canOpenEntrancePage() {
        return false;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
