/*
 * A Runnable queued by CoolPadSdkImpl.submitExtendsData that sends login statistics with the fixed
 * argument "2". It uses the activity given at creation and the owner's userId read at run time,
 * and a null userId is sent as the text "null".
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class ReportGameDataTask implements Runnable {

	final CoolPadSdkImpl owner;
	final Activity activity;
	final SYFusionSdkGameData gameData;

	ReportGameDataTask(CoolPadSdkImpl coolPadSdkImpl, Activity act, SYFusionSdkGameData sdkGameData) {
		owner = coolPadSdkImpl;
		activity = act;
		gameData = sdkGameData;
	}

	@Override
	public void run() {
		SdkApiClient client = SdkApiClient.getInstance(activity);
		client.reportLoginStats(gameData,"2", owner.gameType, owner.userId+"");
	}
}
