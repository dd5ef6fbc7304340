package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

/**
 * Runnable that reports player info off the calling thread; it reads gameId and uid from the
 * plugin when it runs, not when it is built.
 */
class SubmitDataTask implements Runnable {
    final GioneeSdkImpl context;
    final SYFusionSdkGameData gameData;

    SubmitDataTask(GioneeSdkImpl context, SYFusionSdkGameData data) {
        this.context = context;
        this.gameData = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(context.activity).reportPlayerInfo(gameData, context.gameId, context.uid);
    }
}
