/*
 * Runnable that reports player info for a MumayiSdkImpl user; it reads the instance's activity,
 * channelType and uid when it runs on the executor, not when it is constructed.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class GameDataTask implements Runnable {
    final MumayiSdkImpl sdk;
    final SYFusionSdkGameData gameData;

    GameDataTask(MumayiSdkImpl impl, SYFusionSdkGameData data) {
        sdk = impl;
        gameData = data;
    }

    @Override
    public void run() {
        //上报游戏信息
        SdkApiClient.getInstance(sdk.activity).reportPlayerInfo(gameData, sdk.channelType, sdk.uid);
    }
}
