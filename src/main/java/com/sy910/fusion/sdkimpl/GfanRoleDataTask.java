package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.entity.SYFusionSdkGameData;

class GfanRoleDataTask implements Runnable {
    final GfanSdkImpl outer;
    final SYFusionSdkGameData gameData;
    GfanRoleDataTask(GfanSdkImpl gfanSdkImpl,SYFusionSdkGameData gameData) {
        outer=gfanSdkImpl;
        this.gameData=gameData;
    }

    public void run() {
        SdkApiClient.getInstance(outer.activity).reportPlayerInfo(gameData, outer.channelId,
                outer.uid);
    }
}
