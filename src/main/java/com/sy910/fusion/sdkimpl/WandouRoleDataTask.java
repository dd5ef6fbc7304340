package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

/**
 * Login statistics for the Wandou player; the player id is read when the task runs, so it throws
 * if the player is null by then.
 */
class WandouRoleDataTask implements Runnable {
    final WandouSdkAdapter outer;
    final Activity activity;
    final SYFusionSdkGameData data;

    WandouRoleDataTask(WandouSdkAdapter outer, Activity activity, SYFusionSdkGameData data) {
        this.outer = outer;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(activity).reportLoginStats(data, "2", outer.channelId, outer.wandouPlayer.getId() + "");
    }
}
