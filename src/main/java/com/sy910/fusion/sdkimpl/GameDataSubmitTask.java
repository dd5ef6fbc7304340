/*
 * Runnable that reports login stats for YyhSdkAdapter through SdkApiClient.reportLoginStats, with
 * type "2" and the adapter's channel id.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

/**
 * 上报数据到平台
 */
class GameDataSubmitTask implements Runnable {
    final YyhSdkAdapter yyhSdkAdapter;
    final Activity activity;
    final SYFusionSdkGameData gameData;

    GameDataSubmitTask(YyhSdkAdapter yyhSdkAdapter, Activity activity, SYFusionSdkGameData data) {
        this.yyhSdkAdapter = yyhSdkAdapter;
        this.activity = activity;
        this.gameData = data;
    }

    @Override
    public void run() {
        // The role id, turned into a string, is passed where the Baidu and Umi tasks pass the
        // account uid; a null role id is sent as "null".
        SdkApiClient.getInstance(activity).reportLoginStats(gameData, "2", yyhSdkAdapter.channelId, gameData.getRoleId() + "");
    }
}
