/*
 * Runnable that reports player info for YyhSdkAdapter through SdkApiClient, using the adapter's
 * activity and channel id and passing the role id where the Baidu and Umi tasks pass the uid.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

/**
 * 上报游戏数据给平台
 */
class YyhGameDataReportTask implements Runnable {
    final YyhSdkAdapter yyhSdkAdapter;
    final SYFusionSdkGameData gameData;

    YyhGameDataReportTask(YyhSdkAdapter yyhSdkAdapter, SYFusionSdkGameData data) {
        this.yyhSdkAdapter = yyhSdkAdapter;
        this.gameData = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(yyhSdkAdapter.activity).reportPlayerInfo(gameData, yyhSdkAdapter.channelId, gameData.getRoleId());
    }
}
