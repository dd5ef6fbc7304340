/*
 * Background task that reports a login through SdkApiClient; LoginHelper creates it with the
 * activity, login type and user id and hands it to TaskExecutor, which runs it.
 */
package com.sy910.fusion.utils;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

final class LoginRunnable implements Runnable {
    final Activity activity;
    final int loginType;
    final String userId;

    LoginRunnable(Activity activity, int loginType, String userId) {
        this.activity = activity;
        this.loginType = loginType;
        this.userId = userId;
    }

    @Override
    public void run() {
        SYFusionSdkGameData gameData = new SYFusionSdkGameData();
        SdkApiClient.getInstance(activity).reportLoginStats(gameData, "1", loginType, userId);
    }
}
