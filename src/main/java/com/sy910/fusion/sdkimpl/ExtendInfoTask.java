/*
 * Runnable that reports game entry for a MumayiSdkImpl user, passing the fixed type "2", the
 * instance's channelType and its uid as a string. uid is read when the task runs, not when it is
 * built, so a null uid at that moment is sent as "null".
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class ExtendInfoTask implements Runnable {
    final MumayiSdkImpl sdk;
    final Activity activity;
    final SYFusionSdkGameData gameData;

    ExtendInfoTask(MumayiSdkImpl impl, Activity activity, SYFusionSdkGameData data) {
        sdk = impl;
        this.activity = activity;
        gameData = data;
    }

    @Override
    public void run() {
        //上报进入游戏信息数据
        SdkApiClient.getInstance(activity).reportLoginStats(gameData, "2", sdk.channelType, "" + sdk.uid);
    }
}
