/*
 * Runnable that reports player info for the given game data, reading the activity, payType and
 * userId from the AnzhiSdkImpl when it runs.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.entity.SYFusionSdkGameData;

class RoleDataTask implements Runnable {
    final AnzhiSdkImpl sdk;
    final SYFusionSdkGameData gameData;
    RoleDataTask(AnzhiSdkImpl anzhiSdkImpl, SYFusionSdkGameData data) {
        sdk=anzhiSdkImpl;
        gameData=data;
    }

    public void run() {
        SdkApiClient.getInstance(sdk.activity).reportPlayerInfo(gameData, sdk.payType,
                sdk.userId);
    }
}
