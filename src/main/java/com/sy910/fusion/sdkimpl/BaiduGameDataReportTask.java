/*
 * Runnable that sends one game-data snapshot to SdkApiClient.reportPlayerInfo, reading the
 * activity, channel id and account uid from the BaiduSdkImpl it holds at the moment run() executes
 * rather than when it was built.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class BaiduGameDataReportTask implements Runnable {
    final BaiduSdkImpl baiduSdkImpl;
    final SYFusionSdkGameData gameData;

    BaiduGameDataReportTask(BaiduSdkImpl baiduSdkImpl, SYFusionSdkGameData gameData) {
        this.baiduSdkImpl = baiduSdkImpl;
        this.gameData = gameData;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(baiduSdkImpl.activity).reportPlayerInfo(gameData, baiduSdkImpl.channelId, baiduSdkImpl.uid);
    }
}
