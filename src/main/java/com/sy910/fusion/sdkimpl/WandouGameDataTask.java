package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

/**
 * Takes the player id when queued (on the main thread), so a later logout cannot clear it under
 * the task.
 */
class WandouGameDataTask implements Runnable {
    final WandouSdkAdapter outer;
    final SYFusionSdkGameData data;
    final String playerId;

    WandouGameDataTask(WandouSdkAdapter outer, SYFusionSdkGameData data) {
        this.outer = outer;
        this.data = data;
        this.playerId = outer.wandouPlayer.getId();
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(outer.activity).reportPlayerInfo(data, outer.channelId, playerId);
    }
}
