/*
 * Reports role login stats for a GioneeSdkImpl session on a background thread, using the activity
 * it was given. It passes the impl's gameId in the slot where the Lenovo and Muzhiwan tasks pass a
 * channel id.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class SubmitDataActivityTask implements Runnable {
    final GioneeSdkImpl sdkImpl;
    final Activity activity;
    final SYFusionSdkGameData gameData;

    SubmitDataActivityTask(GioneeSdkImpl sdkImpl, Activity activity, SYFusionSdkGameData data) {
        this.sdkImpl = sdkImpl;
        this.activity = activity;
        this.gameData = data;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(activity).reportLoginStats(gameData, "2", sdkImpl.gameId, "" + sdkImpl.uid);
    }
}
