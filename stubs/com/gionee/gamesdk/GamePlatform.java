// Stand-in for Gionee's game SDK platform: init keeps the app key; loginAccount answers, on the main thread, with the device's signed-in account, onCancel with none, onError before init.
package com.gionee.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.gionee.gsp.GnEFloatingBoxPositionModel;

import standin.Device;

public class GamePlatform {
    private String appKey;

    public interface LoginListener {
        void onSuccess(AccountInfo account);

        void onError(Exception e);

        void onCancel();
    }

    /** A platform for this activity (each init starts a fresh one). */
    public static GamePlatform getInstance(Activity activity) {
        return new GamePlatform();
    }

    public void setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel position) {
        Log.i("GamePlatform", "floating box at " + position);
    }

    public void init(String appKey) {
        this.appKey = appKey;
    }

    public void loginAccount(int requestCode, boolean autoLogin, final LoginListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(appKey)) {
                    listener.onError(new IllegalStateException("not initialised"));
                } else if (Device.uid == null) {
                    listener.onCancel();
                } else {
                    listener.onSuccess(new AccountInfo(Device.uid, Device.issueToken()));
                }
            }
        });
    }
}
