/*
 * Runnable that sends one game-data snapshot as login stats through SdkApiClient, with the owning
 * AnzhiSdkImpl's payType and userId read when run() executes; the network call is synchronous on
 * the executing thread.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class ActivityGameDataTask implements Runnable {

	final AnzhiSdkImpl owner;
	final Activity activity;
	final SYFusionSdkGameData gameData;

	ActivityGameDataTask(AnzhiSdkImpl anzhiSdkImpl, Activity activity, SYFusionSdkGameData data) {
		owner = anzhiSdkImpl;
		this.activity = activity;
		gameData = data;
	}

	@Override
	public void run() {
		SdkApiClient.getInstance(activity).reportLoginStats(gameData, "2", owner.payType, owner.userId);

	}

}
