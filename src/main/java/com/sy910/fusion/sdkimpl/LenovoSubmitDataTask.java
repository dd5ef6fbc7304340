/*
 * Sends the player's role data for the Lenovo channel on a TaskExecutor thread. It reads the
 * activity and uid from the plugin when it runs, not when it was queued.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class LenovoSubmitDataTask implements Runnable {
    final LenovoSdkPlugin owner;
    final SYFusionSdkGameData gameData;

    LenovoSubmitDataTask(LenovoSdkPlugin context, SYFusionSdkGameData data) {
        this.owner = context;
        this.gameData = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(owner.activity).reportPlayerInfo(gameData, owner.channelId, owner.uid);
    }
}
