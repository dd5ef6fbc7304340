/*
 * Reports role login stats for the Lenovo channel on a TaskExecutor thread. It uses the activity
 * it was given rather than the plugin's stored one, and the plugin queues it only while uid is
 * set.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class LenovoSubmitDataActivityTask implements Runnable {
    final LenovoSdkPlugin adapter;
    final Activity activity;
    final SYFusionSdkGameData gameData;

    LenovoSubmitDataActivityTask(LenovoSdkPlugin context, Activity activity, SYFusionSdkGameData data) {
        this.adapter = context;
        this.activity = activity;
        this.gameData = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(activity).reportLoginStats(gameData, "2", adapter.channelId, "" + adapter.uid);
    }
}
