// Stand-in for Anzhi's user-centre SDK: logs in the standin.Device account (back key "Login" with none), pays only when Device.paid (else back key "GamePay "), answers on the main thread; float icon, user info and gameOver are only recorded.
package com.anzhi.usercenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.inter.InitSDKCallback;
import com.anzhi.usercenter.sdk.inter.KeybackCall;
import com.anzhi.usercenter.sdk.item.CPInfo;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Device;

public class AnzhiUserCenter {
    private static final AnzhiUserCenter INSTANCE = new AnzhiUserCenter();

    private CPInfo cpInfo;
    private AnzhiCallback callback;
    private KeybackCall keyback;
    /** The account logged in through this SDK, null when none. */
    public String uid;
    public boolean floatShown, userInfoShown, gameOver, testLog;
    /** The price (yuan) of the last pay asked for. */
    public float price;
    public int orientation;

    public static AnzhiUserCenter getInstance() {
        return INSTANCE;
    }

    public void azinitSDK(Activity activity, CPInfo cpInfo, final InitSDKCallback initCallback) {
        this.cpInfo = cpInfo;
        uid = null;
        floatShown = userInfoShown = gameOver = false;
        post(new Runnable() {
            public void run() {
                initCallback.ininSdkCallcack();
            }
        });
    }

    public void setCallback(AnzhiCallback callback) {
        this.callback = callback;
    }

    public void setKeybackCall(KeybackCall keyback) {
        this.keyback = keyback;
    }

    public void setOpendTestLog(boolean testLog) {
        this.testLog = testLog;
    }

    public void setActivityOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * This stub shows no login view: it signs in the account standin.Device holds, or reports the
     * back key on "Login" when there is none, whereas Anzhi's SDK lets the player log in on its
     * own screen.
     */
    public void login(Activity activity, boolean online) {
        String token = Device.issueToken();
        if (token == null) {
            back("Login");
            return;
        }
        uid = Device.uid;
        answer(json("callback_key", "key_login", "code", 200, "uid", uid, "sid", token, "nick_name", Device.name));
    }

    /**
     * No pay view opens here; the outcome rests only on an earlier login and Device.paid, whereas
     * Anzhi's SDK has the player pay on its screen.
     */
    public void pay(Activity activity, int type, float price, String desc, String ext) {
        this.price = price;
        if (uid == null || !Device.paid) {
            back("GamePay ");
            return;
        }
        answer(json("callback_key", "key_pay", "code", 200, "desc", desc, "order_id", ext, "price", price,
                "time", System.currentTimeMillis()));
    }

    public void logout(Activity activity) {
        uid = null;
        answer(json("callback_key", "key_logout"));
    }

    public void viewUserInfo(Activity activity) {
        userInfoShown = true;
    }

    public void showFloaticon() {
        floatShown = true;
    }

    public void dismissFloaticon() {
        floatShown = false;
    }

    public void gameOver(Activity activity) {
        gameOver = true;
        floatShown = false;
    }

    private void back(final String action) {
        post(new Runnable() {
            public void run() {
                keyback.KeybackCall(action);
            }
        });
    }

    private void answer(final String result) {
        final CPInfo info = cpInfo;
        post(new Runnable() {
            public void run() {
                callback.onCallback(info, result);
            }
        });
    }

    private static String json(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
