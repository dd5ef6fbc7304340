/*
 * Runnable that passes one game-data record to SdkApiClient.reportPlayerInfo under the Meizu
 * implementation's channel id and user uid.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class MeizuGameDataUploadTask implements Runnable {
    final MeizuSdkImpl sdk;
    final SYFusionSdkGameData gameData;

        MeizuGameDataUploadTask(MeizuSdkImpl sdk , SYFusionSdkGameData gameData) {
            this.sdk = sdk;
            this.gameData = gameData;
        }

        @Override
        public void run() {
            // channelId and userUid are read from sdk when the task runs, not when it is built.
            SdkApiClient.getInstance(sdk.activity).reportPlayerInfo( gameData, sdk.channelId, sdk.userUid );
        }
    }
