/*
 * Runnable queued by GfanSdkImpl.submitRoleLoginData that reports player info on a TaskExecutor
 * thread, reading the activity, channel id and uid from the SdkImpl when it runs.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.entity.SYFusionSdkGameData;

class GfanRoleDataTask implements Runnable {
    final GfanSdkImpl sdkImpl;
    final SYFusionSdkGameData gameData;
    GfanRoleDataTask(GfanSdkImpl gfanSdkImpl,SYFusionSdkGameData gameData) {
        sdkImpl=gfanSdkImpl;
        this.gameData=gameData;
    }

    public void run() {
        SdkApiClient.getInstance(sdkImpl.activity).reportPlayerInfo(gameData, sdkImpl.channelId,
                sdkImpl.uid);
    }
}
