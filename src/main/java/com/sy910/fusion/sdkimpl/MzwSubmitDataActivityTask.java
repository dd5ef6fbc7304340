/*
 * Reports role login stats for the Muzhiwan channel on a TaskExecutor thread, using the activity
 * it was given. uid is read when the task runs, so a logout in between sends "null".
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class MzwSubmitDataActivityTask implements Runnable {
    final MuzhiwanSdkPlugin adapter;
    final Activity activity;
    final SYFusionSdkGameData gameData;

    MzwSubmitDataActivityTask(MuzhiwanSdkPlugin context, Activity activity, SYFusionSdkGameData data) {
        this.adapter = context;
        this.activity = activity;
        this.gameData = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(activity).reportLoginStats(gameData, "2", adapter.channelId, "" + adapter.uid);
    }
}
