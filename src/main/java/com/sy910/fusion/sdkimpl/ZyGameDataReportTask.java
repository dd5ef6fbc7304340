/*
 * Runnable queued by ZyPaySdkAdapter.submitRoleLoginData. It reports player info with the Zhuoyi
 * channel code, passing the role id where the other report tasks pass the account uid.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class ZyGameDataReportTask implements Runnable {
    final ZyPaySdkAdapter zyPaySdkAdapter;
    final SYFusionSdkGameData gameData;

    ZyGameDataReportTask(ZyPaySdkAdapter zyPaySdkAdapter,SYFusionSdkGameData gameData) {
        this.zyPaySdkAdapter = zyPaySdkAdapter;
        this.gameData = gameData;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(zyPaySdkAdapter.activity).reportPlayerInfo(gameData, zyPaySdkAdapter.channelCode, gameData.getRoleId());

    }
}
