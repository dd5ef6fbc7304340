/*
 * Runnable that sends login stats for the given game data using the activity passed in; unlike the
 * other login-stats tasks here, it sends the role id, not a stored uid, as the user argument.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.entity.SYFusionSdkGameData;

class RoleDataUploadActivityTask implements Runnable {
    final SnailSdkImpl sdk;
    final Activity activity;
    final SYFusionSdkGameData gameData;
    RoleDataUploadActivityTask(SnailSdkImpl snailSdkImpl, Activity activity, SYFusionSdkGameData data) {
        sdk=snailSdkImpl;
        this.activity=activity;
        gameData=data;
    }

    public  void run(){
        SdkApiClient.getInstance(activity).reportLoginStats(gameData,
                "2", sdk.payType, gameData.getRoleId() + "");
    }
}
