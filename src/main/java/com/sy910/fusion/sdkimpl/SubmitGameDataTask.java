/*
 * Sends the player info report for the vivo adapter on a background executor, reading the
 * adapter's shared activity, channel and user id only when the task runs.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class SubmitGameDataTask implements Runnable {
    final VivoSdkAdapter adapter;
    final SYFusionSdkGameData data;

    SubmitGameDataTask(VivoSdkAdapter adapter, SYFusionSdkGameData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(adapter.activity).reportPlayerInfo(data, adapter.channelId, adapter.userId);
    }
}
