/*
 * Runnable that reports login statistics for DownjoySdkImpl. It passes the game data, the fixed
 * value "2", and the owner's gameType and userId as they are when it runs; a null userId is sent
 * as the text "null".
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class RoleDataReportTask implements Runnable {
    final SYFusionSdkGameData gameData;
    final DownjoySdkImpl sdkImpl;
    final Activity activity;

    RoleDataReportTask(DownjoySdkImpl sdkImpl, Activity activity, SYFusionSdkGameData data) {
        this.sdkImpl = sdkImpl;
        this.activity = activity;
        gameData = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(activity).reportLoginStats(gameData, "2", sdkImpl.gameType, sdkImpl.userId + "");
    }

}
