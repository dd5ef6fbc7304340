// Stand-in for the sy910 SDK centre: init succeeds, login/relogin answer the device's signed-in account as JSON (code 2), pay is unpaid unless Device.paid.
package com.sy910.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sy910.sdk.entity.SYSDKInitInfo;
import com.sy910.sdk.entity.SYSDKPayInfo;
import com.sy910.sdk.impl.SDKCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Device;

public class SdkCenterManger {
    /** Code the SDK centre gives with a success. */
    private static final int OK = 2;
    private static final SdkCenterManger INSTANCE = new SdkCenterManger();

    /** The device token of the login made through this SDK, until doRelease (null: none). */
    private String session;

    public static SdkCenterManger getInstance() {
        return INSTANCE;
    }

    public void init(Activity context, SYSDKInitInfo info, final SDKCallBack callBack) {
        post(new Runnable() {
            public void run() {
                callBack.onSuccess("init ok", OK);
            }
        });
    }

    public void showloginView(Activity context, final SDKCallBack callBack) {
        post(new Runnable() {
            public void run() {
                session = Device.issueToken();
                String account = account();
                if (account == null) {
                    callBack.onFailure("no account signed in", -1);
                } else {
                    callBack.onSuccess(account, OK);
                }
            }
        });
    }

    public void showReloginView(Activity context, final SDKCallBack callBack) {
        post(new Runnable() {
            public void run() {
                // A relogin needs a login this device still knows of (Device.reset forgets it).
                String account = Device.uidOf(session) != null ? account() : null;
                if (account == null) {
                    callBack.onFailure("not logged in", -1);
                } else {
                    callBack.onSuccess(account, OK);
                }
            }
        });
    }

    public void showPayView(Activity context, SYSDKPayInfo info, final SDKCallBack callBack) {
        post(new Runnable() {
            public void run() {
                if (Device.paid) {
                    callBack.onSuccess("paid", OK);
                } else {
                    callBack.onFailure("unpaid", -1);
                }
            }
        });
    }

    public void doRelease(Activity context) {
        session = null;
    }

    /** The signed-in account as the login JSON, or null when none is signed in. */
    private static String account() {
        String uid = Device.uid;
        if (uid == null) {
            return null;
        }
        try {
            return new JSONObject().put("uid", uid).put("username", Device.name).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
