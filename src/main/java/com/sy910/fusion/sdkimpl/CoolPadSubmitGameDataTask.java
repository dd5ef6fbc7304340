/*
 * A Runnable queued on TaskExecutor that reports role data through SdkApiClient. It reads the
 * owner's activity, gameType and userId when it runs, not when it is queued.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class CoolPadSubmitGameDataTask implements Runnable {

	final CoolPadSdkImpl owner;
	final SYFusionSdkGameData gameData;

	CoolPadSubmitGameDataTask(CoolPadSdkImpl cpSdk, SYFusionSdkGameData sdkGameData) {
		owner = cpSdk;
		gameData = sdkGameData;
	}

	@Override
	public void run() {
		SdkApiClient client = SdkApiClient.getInstance(owner.activity);
		client.reportPlayerInfo(gameData, owner.gameType, owner.userId);
	}
}
