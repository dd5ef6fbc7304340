// Stand-in for Huawei's game buoy SDK: init succeeds with an app id, cp id and RSA public key; takes a Huawei ID login result; the float window's state is recorded.
package com.huawei.gamebox.buoy.sdk.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.gamebox.buoy.sdk.IBuoyOpenSDK;
import com.huawei.gamebox.buoy.sdk.InitParams;
import com.huawei.gamebox.buoy.sdk.inter.UserInfo;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BuoyOpenSDK implements IBuoyOpenSDK {
    /** onInitFailed: a parameter is missing. */
    private static final int INIT_PARAMS_MISSING = 1;
    private static BuoyOpenSDK instance;

    /** Recorded: the params of a successful init (the pay side checks signs with its public key). */
    public InitParams params;
    /** Recorded: whether the small window is shown, and whether the buoy was destroyed. */
    public boolean smallWindow, destroyed;

    public static synchronized BuoyOpenSDK getIntance() {
        if (instance == null) {
            instance = new BuoyOpenSDK();
        }
        return instance;
    }

    public void setShowType(int type) {
    }

    public void init(Activity activity, final InitParams params) {
        final boolean ok = !TextUtils.isEmpty(params.appId) && !TextUtils.isEmpty(params.cpId)
                && !TextUtils.isEmpty(params.publicKey);
        this.params = ok ? params : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                params.callBack.onInitStarted();
                if (ok) {
                    params.callBack.onInitSuccessed();
                } else {
                    params.callBack.onInitFailed(INIT_PARAMS_MISSING);
                }
            }
        });
    }

    /** Takes a Huawei ID login result: false unless it is JSON with loginStatus "1"; else its fields go to userInfo. */
    public boolean onUserInfo(String loginResource, final UserInfo userInfo, Activity activity) {
        final HashMap<String, String> map = new HashMap<String, String>();
        try {
            JSONObject json = new JSONObject(loginResource);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            return false;
        }
        if (!"1".equals(map.get("loginStatus"))) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                userInfo.dealUserInfo(map);
            }
        });
        return true;
    }

    public void showSmallWindow(Activity activity) {
        smallWindow = params != null;
    }

    public void hideSmallWindow(Activity activity) {
        smallWindow = false;
    }

    public void hideBigWindow(Activity activity) {
    }

    public void destroy(Context context) {
        smallWindow = false;
        destroyed = true;
        synchronized (BuoyOpenSDK.class) {
            instance = null;
        }
    }
}
