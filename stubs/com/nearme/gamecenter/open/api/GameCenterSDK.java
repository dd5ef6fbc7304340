// Stand-in for Oppo's game-centre SDK: logs in the standin.Device account (onFailure with none), gives its user JSON and an "oauth_token=<token>&..." access token, pays only when Device.paid; on showing the sprite it answers onSuccess only when the device account changed, and onForceReLogin when it signed out. Answers on the main thread.
package com.nearme.gamecenter.open.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Device;

public class GameCenterSDK {
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    private GameCenterSettings settings;
    public Context currentContext;
    /** The account logged in through this SDK, null when none. */
    public String uid;
    public boolean spriteShown;
    public String extendInfo;

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public static void init(GameCenterSettings settings, Context context) {
        INSTANCE.settings = settings;
        INSTANCE.uid = null;
        INSTANCE.spriteShown = false;
        INSTANCE.extendInfo = null;
    }

    public static void setmCurrentContext(Context context) {
        INSTANCE.currentContext = context;
    }

    public void doLogin(ApiCallback callback, Activity activity) {
        uid = Device.uid;
        if (uid == null) {
            answer(callback, false, "未登录", -1);
        } else {
            answer(callback, true, "登录成功", 0);
        }
    }

    public void doReLogin(ApiCallback callback, Activity activity) {
        doLogin(callback, activity);
    }

    public void doGetUserInfo(ApiCallback callback, Context context) {
        if (uid == null || !uid.equals(Device.uid)) {
            answer(callback, false, "未登录", -1);
            return;
        }
        try {
            answer(callback, true, new JSONObject().put("id", uid).put("nickname", Device.name).toString(), 0);
        } catch (JSONException e) {
            answer(callback, false, e.toString(), -1);
        }
    }

    public String doGetAccessToken() {
        String token = uid != null && uid.equals(Device.uid) ? Device.issueToken() : null;
        return token == null ? null : "oauth_token=" + token + "&oauth_uid=" + uid;
    }

    /**
     * No payment screen opens and no kebi are charged; the answer rests only on a login and
     * Device.paid, unlike the real SDK.
     */
    public void doFixedKebiPayment(ApiCallback callback, FixedPayInfo payInfo, Activity activity) {
        if (uid != null && Device.paid) {
            answer(callback, true, payInfo.orderId, 0);
        } else {
            answer(callback, false, "未支付", -1);
        }
    }

    /**
     * Draws no floating sprite, unlike the real SDK; it sets spriteShown and checks for an account
     * change.
     */
    public void doShowSprite(ApiCallback callback, Activity activity) {
        spriteShown = true;
        if (uid == null || uid.equals(Device.uid)) {
            return;
        }
        uid = Device.uid;
        if (uid == null) {
            final GameCenterSettings s = settings;
            post(new Runnable() {
                public void run() {
                    s.onForceReLogin();
                }
            });
        } else {
            answer(callback, true, "切换账号", 0);
        }
    }

    public void doDismissSprite(Activity activity) {
        spriteShown = false;
    }

    /**
     * Keeps the info in extendInfo instead of sending it on as the real SDK does.
     */
    public void doSubmitExtendInfo(ApiCallback callback, String info, Activity activity) {
        extendInfo = info;
        answer(callback, true, info, 0);
    }

    private static void answer(final ApiCallback callback, final boolean ok, final String content, final int code) {
        post(new Runnable() {
            public void run() {
                if (ok) {
                    callback.onSuccess(content, code);
                } else {
                    callback.onFailure(content, code);
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
