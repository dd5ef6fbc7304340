/*
 * Runnable that passes one login-stats record to SdkApiClient.reportLoginStats, using the activity
 * it was built with and the Meizu sdk's channel id and uid.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class MeizuLoginStatsTask implements Runnable {
    final MeizuSdkImpl sdk;
    final Activity activity;
    final SYFusionSdkGameData data;

        MeizuLoginStatsTask(MeizuSdkImpl sdk , Activity activity , SYFusionSdkGameData data) {
            this.sdk = sdk;
            this.activity = activity;
            this.data = data;
        }

        @Override
        public void run() {
            // The uid is concatenated with an empty string, so a null uid is sent as the text
            // null.
            SdkApiClient.getInstance(activity).reportLoginStats(data, "2", sdk.channelId, sdk.userUid + "");
        }
    }
