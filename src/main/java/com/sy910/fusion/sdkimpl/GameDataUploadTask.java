/*
 * Runnable that uploads player info for a game-data snapshot, reading the 360 adapter's activity,
 * channelId and user id at the moment run() executes.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class GameDataUploadTask implements Runnable {

	final QihooSdkImpl owner;
	final SYFusionSdkGameData gameData;

	GameDataUploadTask(QihooSdkImpl qihooSdkImpl, SYFusionSdkGameData data) {
		owner = qihooSdkImpl;
		gameData = data;
	}

	@Override
	public void run() {
		SdkApiClient.getInstance(owner.activity).reportPlayerInfo(gameData, owner.channelId, owner.userInfo.getId());

	}

}
