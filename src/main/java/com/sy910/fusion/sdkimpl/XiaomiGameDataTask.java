/*
 * Runnable that passes a game-data record to SdkApiClient.reportPlayerInfo under the Xiaomi
 * platform id and the uid of the static account info.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class XiaomiGameDataTask implements Runnable {
	final XiaomiSdkImpl sdk;
	final SYFusionSdkGameData gameData;

	XiaomiGameDataTask(XiaomiSdkImpl sdk, SYFusionSdkGameData gameData) {
		this.sdk = sdk;
		this.gameData = gameData;
	}

	@Override
	public void run() {
		// accountInfo is read when the task runs, so it must still be set then;
		// submitRoleLoginData checks it only when scheduling.
		SdkApiClient.getInstance(sdk.activity).reportPlayerInfo(gameData, SYFuSionSDKPlatform.SDK_MI,
				XiaomiSdkImpl.accountInfo.getUid() + "");
	}
}
