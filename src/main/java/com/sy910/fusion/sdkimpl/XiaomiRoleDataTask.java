/*
 * Runnable that passes a login-stats record to SdkApiClient.reportLoginStats for the Xiaomi
 * platform, using the activity it was built with and the uid from the static account info.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class XiaomiRoleDataTask implements Runnable {
    final XiaomiSdkImpl sdk;
    final Activity activity;
    final SYFusionSdkGameData data;

        XiaomiRoleDataTask(XiaomiSdkImpl sdk , Activity activity , SYFusionSdkGameData data) {
            this.sdk = sdk;
            this.activity = activity;
            this.data = data;
        }

        @Override
        public void run() {
            // The uid is read at run time, so accountInfo must still be set when the task runs; a
            // null uid is sent as the text null.
            SdkApiClient.getInstance(activity).reportLoginStats(data, "2", SYFuSionSDKPlatform.SDK_MI, XiaomiSdkImpl.accountInfo.getUid() + "");
        }
    }
