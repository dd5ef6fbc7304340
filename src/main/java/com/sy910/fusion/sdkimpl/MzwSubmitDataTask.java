/*
 * Sends the player's role data for the Muzhiwan channel in the background. It reads the plugin's
 * activity, channel id and uid at run time rather than when queued.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class MzwSubmitDataTask implements Runnable {
    final MuzhiwanSdkPlugin adapter;
    final SYFusionSdkGameData gameData;

    MzwSubmitDataTask(MuzhiwanSdkPlugin context, SYFusionSdkGameData data) {
        this.adapter = context;
        this.gameData = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(adapter.activity).reportPlayerInfo(gameData, adapter.channelId, adapter.uid);
    }
}
