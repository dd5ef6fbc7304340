package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

/**
 * Login statistics for the Wandou player; the player id is taken when the task is queued, so a
 * later logout cannot clear it under the task.
 */
class WandouRoleDataTask implements Runnable {
    final WandouSdkAdapter outer;
    final Activity activity;
    final SYFusionSdkGameData data;
    final String playerId;

    WandouRoleDataTask(WandouSdkAdapter outer, Activity activity, SYFusionSdkGameData data) {
        this.outer = outer;
        this.activity = activity;
        this.data = data;
        this.playerId = outer.wandouPlayer.getId() + "";
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(activity).reportLoginStats(data, "2", outer.channelId, playerId);
    }
}
