// Stand-in for CoolPad's Coolcloud account SDK: gives an auth code (Device.issueToken()) for the device's account.
package com.coolcloud.uac.android.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.coolcloud.uac.android.api.auth.OAuth2;

import standin.Device;

public class Coolcloud {
    private final String appId;

    private Coolcloud(String appId) {
        this.appId = appId;
    }

    public static Coolcloud createInstance(Context context, String appId, String appKey) {
        return new Coolcloud(appId);
    }

    /** onDone(auth code) for the device's account; onCancel with none signed in; onError without an app id. */
    public void getAuthCode(Activity activity, String scope, Handler handler, final OAuth2.OnAuthListener listener) {
        final String code = TextUtils.isEmpty(appId) ? null : Device.issueToken();
        (handler != null ? handler : new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    listener.onError(new ErrInfo("invalid app id", "app id: " + appId));
                } else if (code == null) {
                    listener.onCancel();
                } else {
                    listener.onDone(code);
                }
            }
        });
    }

    /** The same, after the user picked the account to switch to (the device's account). */
    public void getAuthCodeBySwitchAccount(Activity activity, String scope, Handler handler, OAuth2.OnAuthListener listener) {
        getAuthCode(activity, scope, handler, listener);
    }
}
