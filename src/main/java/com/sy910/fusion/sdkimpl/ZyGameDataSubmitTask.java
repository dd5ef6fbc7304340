package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

//上报游戏数据
class ZyGameDataSubmitTask implements Runnable {
    final ZyPaySdkAdapter zyPaySdkAdapter;
    final Activity activity;
    final SYFusionSdkGameData gameData;

    ZyGameDataSubmitTask(ZyPaySdkAdapter zyPaySdkAdapter, Activity activity, SYFusionSdkGameData gameData) {
        this.zyPaySdkAdapter = zyPaySdkAdapter;
        this.activity = activity;
        this.gameData = gameData;
    }

    @Override
    public void run() {
        // The role id is sent as the uid. A null role id becomes "null", though submitExtendsData filters
        // out empty ones.
        SdkApiClient.getInstance(activity).reportLoginStats(gameData, "2", zyPaySdkAdapter.channelCode, gameData.getRoleId() + "");
    }
}
