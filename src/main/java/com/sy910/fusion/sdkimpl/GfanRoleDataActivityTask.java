/*
 * Runnable queued on TaskExecutor by GfanSdkImpl.submitExtendsData that sends login stats using
 * the activity passed at submit time, with the channel id and uid read from the SdkImpl when it
 * runs.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.entity.SYFusionSdkGameData;

class GfanRoleDataActivityTask implements Runnable {
    final GfanSdkImpl sdkImpl;
    final Activity activity;
    final SYFusionSdkGameData gameData;

    GfanRoleDataActivityTask(GfanSdkImpl gfanSdkImpl, Activity activity,SYFusionSdkGameData gameData) {
        sdkImpl=gfanSdkImpl;
        this.activity=activity;
        this.gameData=gameData;
    }

    public void run() {
        SdkApiClient.getInstance(activity).reportLoginStats(gameData,"2",
                sdkImpl.channelId, sdkImpl.uid + "");
    }
}
