/*
 * Runnable queued on TaskExecutor by UmiPaySdkAdapter.submitExtendsData. It reports login stats
 * with type "2", the Umi channel code and the stored uid.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

//上报游戏数据
class UmiGameDataSubmitTask implements Runnable {
    final UmiPaySdkAdapter umiPaySdkAdapter;
    final Activity activity;
    final SYFusionSdkGameData gameData;

    UmiGameDataSubmitTask(UmiPaySdkAdapter umiPaySdkAdapter, Activity activity, SYFusionSdkGameData gameData) {
        this.umiPaySdkAdapter = umiPaySdkAdapter;
        this.activity = activity;
        this.gameData = gameData;
    }

    @Override
    public void run() {
        // The uid is read when the task runs, not when it was queued, so if LogoutTask clears it
        // in between, the text "null" is sent.
        SdkApiClient.getInstance(activity).reportLoginStats(gameData, "2", umiPaySdkAdapter.channelCode, umiPaySdkAdapter.uid + "");
    }
}
