/*
 * Runnable that reports login stats for a game-data snapshot with the owning 360 adapter's
 * channelId and user id; owner.userInfo is read when run() executes, so it must still be non-null
 * then.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class GameDataReportTask implements Runnable {

	final QihooSdkImpl owner;
	final Activity activity;
	final SYFusionSdkGameData gameData;

	GameDataReportTask(QihooSdkImpl qihooSdkImpl, Activity activity, SYFusionSdkGameData data) {
		owner = qihooSdkImpl;
		this.activity = activity;
		gameData = data;
	}

	@Override
	public void run() {
		SdkApiClient.getInstance(activity).reportLoginStats(gameData, "2", owner.channelId, owner.userInfo.getId());

	}

}
