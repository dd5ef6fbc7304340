/*
 * Sends login statistics for the vivo player off the main thread. The activity is fixed when the
 * task is queued, but the user id is read from the adapter's shared state when the task runs.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class SubmitRoleDataTask implements Runnable {
    final VivoSdkAdapter adapter;
    final Activity activity;
    final SYFusionSdkGameData data;

    SubmitRoleDataTask(VivoSdkAdapter adapter, Activity activity, SYFusionSdkGameData data) {
        this.adapter = adapter;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(activity).reportLoginStats(data, "2", adapter.channelId, adapter.userId + "");
    }
}
