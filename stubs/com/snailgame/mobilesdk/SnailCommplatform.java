// Stand-in for Snail's mobile SDK: init answers 0 for a positive app id and a key (else 1); login takes the standin.Device account (-2, cancelled, with none); a pay starts only when logged in and answers 0 only when Device.paid (else -2002). Answers on the main thread; the float view and pause/resume are only recorded.
package com.snailgame.mobilesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.snailgame.mobilesdk.entry.SnailAppInfo;
import com.snailgame.mobilesdk.entry.SnailBuyInfo;

import standin.Device;

public class SnailCommplatform {
    private static final SnailCommplatform INSTANCE = new SnailCommplatform();

    private String uin, sessionId;
    public boolean floatShown, resumed;

    public static SnailCommplatform getInstance() {
        return INSTANCE;
    }

    public void snailInit(Activity activity, SnailAppInfo info, final OnInitCompleteListener listener) {
        uin = sessionId = null;
        floatShown = false;
        final int code = info.appId > 0 && info.appKey != null && !info.appKey.isEmpty() ? 0 : 1;
        post(new Runnable() {
            public void run() {
                listener.onComplete(code);
            }
        });
    }

    public void snailLogin(Activity activity, final OnLoginProcessListener listener) {
        sessionId = Device.issueToken();
        uin = sessionId == null ? null : Device.uid;
        final int code = uin == null ? -2 : 0;
        post(new Runnable() {
            public void run() {
                listener.finishLoginProcess(code);
            }
        });
    }

    public String getLoginUin() {
        return uin;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void snailLogout(Activity activity) {
        uin = sessionId = null;
    }

    public int snailUniPayAsyn(SnailBuyInfo buyInfo, Activity activity, final OnPayProcessListener listener) {
        if (uin == null) {
            return -1;
        }
        final int code = Device.paid ? 0 : -2002;
        post(new Runnable() {
            public void run() {
                listener.finishPayProcess(code);
            }
        });
        return 0;
    }

    public void createFloatView(Activity activity, boolean show) {
        floatShown = show;
    }

    public void destoryFloatView(Activity activity) {
        floatShown = false;
    }

    public void snailOnResume() {
        resumed = true;
    }

    public void snailOnPause() {
        resumed = false;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
