package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

/**
 * Takes the player id when queued (on the main thread), so a later logout cannot clear it under
 * the task.
 */
class WandouGameDataTask implements Runnable {
    final WandouSdkAdapter adapter;
    final SYFusionSdkGameData data;
    final String playerId;

    WandouGameDataTask(WandouSdkAdapter adapter, SYFusionSdkGameData data) {
        this.adapter = adapter;
        this.data = data;
        this.playerId = adapter.wandouPlayer.getId();
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(adapter.activity).reportPlayerInfo(data, adapter.channelId, playerId);
    }
}
