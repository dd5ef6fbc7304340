package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

/**
 * Login statistics for the Wandou player; the player id is taken when the task is queued, so a
 * later logout cannot clear it under the task.
 */
class WandouRoleDataTask implements Runnable {
    final WandouSdkAdapter adapter;
    final Activity activity;
    final SYFusionSdkGameData data;
    final String playerId;

    WandouRoleDataTask(WandouSdkAdapter adapter, Activity activity, SYFusionSdkGameData data) {
        this.adapter = adapter;
        this.activity = activity;
        this.data = data;
        this.playerId = adapter.wandouPlayer.getId() + "";
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(activity).reportLoginStats(data, "2", adapter.channelId, playerId);
    }
}
