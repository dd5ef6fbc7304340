/*
 * Runnable that reports login stats through SdkApiClient.reportLoginStats with the fixed type "2",
 * using the activity it was given plus the Baidu adapter's channel id and uid.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

//上报游戏数据
class BaiduGameDataSubmitTask implements Runnable {
    final BaiduSdkImpl baiduSdkImpl;
    final Activity activity;
    final SYFusionSdkGameData gameData;

    BaiduGameDataSubmitTask(BaiduSdkImpl baiduSdkImpl, Activity activity, SYFusionSdkGameData gameData) {
        this.baiduSdkImpl = baiduSdkImpl;
        this.activity = activity;
        this.gameData = gameData;
    }

    @Override
    public void run() {
        // uid + "" turns the uid into a string, so a null uid is sent as the text "null".
        SdkApiClient.getInstance(activity).reportLoginStats(gameData, "2", baiduSdkImpl.channelId, baiduSdkImpl.uid + "");
    }
}
