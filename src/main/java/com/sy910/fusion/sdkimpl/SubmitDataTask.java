/*
 * Sends role data for a GioneeSdkImpl session, reading its activity, gameId and uid at run time.
 * gameId fills the slot where the other tasks pass a channel id.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class SubmitDataTask implements Runnable {
    final GioneeSdkImpl sdkImpl;
    final SYFusionSdkGameData gameData;

    SubmitDataTask(GioneeSdkImpl sdkImpl, SYFusionSdkGameData data) {
        this.sdkImpl = sdkImpl;
        this.gameData = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(sdkImpl.activity).reportPlayerInfo(gameData, sdkImpl.gameId, sdkImpl.uid);
    }
}
