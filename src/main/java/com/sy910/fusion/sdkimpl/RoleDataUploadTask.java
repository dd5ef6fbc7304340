/*
 * Runnable that reports player info with the SnailSdkImpl's activity and payType, passing the game
 * data's role id where the other tasks pass a uid.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.entity.SYFusionSdkGameData;

class RoleDataUploadTask implements Runnable {
    final SnailSdkImpl sdk;
    final SYFusionSdkGameData gameData;
    RoleDataUploadTask(SnailSdkImpl snailSdkImpl, SYFusionSdkGameData data) {
        sdk=snailSdkImpl;
        gameData=data;
    }

    public void run()
    {
        SdkApiClient.getInstance(sdk.activity).reportPlayerInfo(gameData, sdk.payType,
                gameData.getRoleId());
    }
}
