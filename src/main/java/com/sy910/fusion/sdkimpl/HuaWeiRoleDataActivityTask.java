/*
 * Runnable that sends login stats for the given game data, using the activity passed in, the
 * HuaWeiSdkImpl's payType as channel argument and its uid read when run.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.entity.SYFusionSdkGameData;

class HuaWeiRoleDataActivityTask implements Runnable {
    final HuaWeiSdkImpl impl;
    final Activity activity;
    final SYFusionSdkGameData gameData;

    HuaWeiRoleDataActivityTask(HuaWeiSdkImpl huaWeiSdkImpl, Activity activity, SYFusionSdkGameData gameData) {
        impl=huaWeiSdkImpl;
        this.activity=activity;
        this.gameData=gameData;
    }

    public void run() {
        SdkApiClient.getInstance(activity).reportLoginStats(gameData,"2", impl.payType,
                impl.uid + "");
    }
}
