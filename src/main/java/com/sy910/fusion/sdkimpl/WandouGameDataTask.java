package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

/**
 * Reads wandouPlayer when run, and throws if a logout cleared it after the task was queued.
 */
class WandouGameDataTask implements Runnable {
    final WandouSdkAdapter outer;
    final SYFusionSdkGameData data;

    WandouGameDataTask(WandouSdkAdapter outer, SYFusionSdkGameData data) {
        this.outer = outer;
        this.data = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(outer.activity).reportPlayerInfo(data, outer.channelId, outer.wandouPlayer.getId());
    }
}
