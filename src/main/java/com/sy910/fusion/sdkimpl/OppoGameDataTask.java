/*
 * Runnable that reports player info and then calls owner.submitExtendInfo, both using
 * owner.activity; submitRoleLoginData sets that field just before queuing this task. Because it
 * runs on TaskExecutor's thread, the GameCenterSDK extend-info call is made from that thread too.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class OppoGameDataTask implements Runnable {
    final OppoSdkImpl owner;
    final SYFusionSdkGameData gameData;

    OppoGameDataTask(OppoSdkImpl impl, SYFusionSdkGameData data) {
        owner = impl;
        gameData = data;
    }

    @Override
    public void run() {
        //上报游戏信息
        SdkApiClient.getInstance(owner.activity).reportPlayerInfo(gameData, owner.channelId, owner.uid);
        owner.submitExtendInfo(owner.activity, gameData);
    }
}
