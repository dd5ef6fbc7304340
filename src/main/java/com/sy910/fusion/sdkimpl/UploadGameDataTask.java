/*
 * Runnable that sends player info for DownjoySdkImpl via SdkApiClient. It reads the owner's
 * activity, gameType and userId when it runs rather than when it is built.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class UploadGameDataTask implements Runnable {
    final SYFusionSdkGameData gameData;
    final DownjoySdkImpl sdkImpl;

    UploadGameDataTask(DownjoySdkImpl sdkImpl, SYFusionSdkGameData data) {
        this.sdkImpl = sdkImpl;
        gameData = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(sdkImpl.activity).reportPlayerInfo(gameData, sdkImpl.gameType, sdkImpl.userId);
    }

}
