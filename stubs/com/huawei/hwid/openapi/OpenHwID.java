// Stand-in for Huawei's ID SDK: login answers the proxy's callback with the device's signed-in account (loginStatus "1", userID, userName, accesstoken), or loginStatus "0" with none.
package com.huawei.hwid.openapi;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hwid.openapi.out.IHwIDCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Device;

/**
 * Keeps one proxy callback, which login answers and releaseResouce clears.
 */
public class OpenHwID {
    private static IHwIDCallBack callBack;

    public static void setLoginProxy(Activity activity, String appId, IHwIDCallBack loginCallBack, Bundle bundle) {
        callBack = loginCallBack;
    }

    /**
     * Answers from standin.Device rather than a login screen; with no proxy set, no callback
     * comes.
     */
    public static void login(Bundle bundle) {
        final IHwIDCallBack target = callBack;
        if (target == null) {
            return;
        }
        final JSONObject result = new JSONObject();
        try {
            String token = Device.issueToken();
            if (token == null) {
                result.put("loginStatus", "0");
            } else {
                result.put("loginStatus", "1");
                result.put("userID", Device.uid);
                result.put("userName", Device.name);
                result.put("accesstoken", token);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                target.onUserInfo(result.toString());
            }
        });
    }

    public static void logout() {
    }

    public static void releaseResouce() {
        callBack = null;
    }
}
