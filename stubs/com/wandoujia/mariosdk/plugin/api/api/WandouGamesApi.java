// Stand-in for Wandoujia's game SDK: plugin and api set up from the Application, login with the device's signed-in account (else CANCEL), pay unpaid unless Device.paid, logout, pause/resume recorded.
package com.wandoujia.mariosdk.plugin.api.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLoginFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LoginFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.wandoujia.mariosdk.plugin.api.model.model.PayResult;
import com.wandoujia.mariosdk.plugin.api.model.model.UnverifiedPlayer;
import com.wandoujia.mariosdk.plugin.api.model.model.WandouPlayer;

import standin.Device;

public class WandouGamesApi {
    private static long pluginAppKeyId;

    private WandouPlayer player;
    /** Recorded: whether the game's activity is resumed as the SDK was told. */
    public boolean resumed;

    private WandouGamesApi() {
    }

    public static void initPlugin(Context context, long appKeyId, String secretKey) {
        pluginAppKeyId = appKeyId;
    }

    public static class Builder {
        final long appKeyId;

        public Builder(Application application, long appKeyId, String secretKey) {
            this.appKeyId = appKeyId;
        }

        /** The api; it needs initPlugin run first with the same app key id. */
        public WandouGamesApi create() {
            if (pluginAppKeyId != appKeyId) {
                throw new IllegalStateException("initPlugin not called for app " + appKeyId);
            }
            return new WandouGamesApi();
        }
    }

    public void setLogEnabled(boolean enabled) {
    }

    public void init(Activity activity) {
    }

    public void login(final OnLoginFinishedListener listener) {
        final String token = Device.issueToken();
        player = token == null ? null : new WandouPlayer(Device.uid);
        post(new Runnable() {
            public void run() {
                if (token == null) {
                    listener.onLoginFinished(LoginFinishType.CANCEL, null);
                } else {
                    listener.onLoginFinished(LoginFinishType.LOGIN, new UnverifiedPlayer(token));
                }
            }
        });
    }

    public WandouPlayer getCurrentPlayerInfo() {
        return player;
    }

    public void logout(final OnLogoutFinishedListener listener) {
        player = null;
        post(new Runnable() {
            public void run() {
                listener.onLoginFinished(LogoutFinishType.LOGOUT);
            }
        });
    }

    public void pay(Activity activity, String goodsName, long amountFen, String extra,
                    final OnPayFinishedListener listener) {
        final boolean paid = player != null && Device.paid;
        final PayResult result = new PayResult(extra, amountFen);
        post(new Runnable() {
            public void run() {
                if (paid) {
                    listener.onPaySuccess(result);
                } else {
                    listener.onPayFail(result);
                }
            }
        });
    }

    public void onResume(Activity activity) {
        resumed = true;
    }

    public void onPause(Activity activity) {
        resumed = false;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
