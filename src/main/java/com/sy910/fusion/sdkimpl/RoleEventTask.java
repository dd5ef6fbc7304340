/*
 * Runnable that UcSdkAdapter.submitExtendsData queues on TaskExecutor to report a role event to
 * the fusion server. owner.userId is read when the task runs, not when it is queued, so a logout
 * in between sends a null id.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class RoleEventTask implements Runnable{
	
	final UcSdkAdapter owner;
	final Activity activity;
	final SYFusionSdkGameData data;
	
	RoleEventTask(UcSdkAdapter owner, Activity activity,SYFusionSdkGameData data) {
		super();
		this.owner = owner;
		this.activity =activity;
		this.data = data;
	}


	@Override
	public void run() {
        SdkApiClient.getInstance(activity).reportLoginStats(data,
				"2", SYFuSionSDKPlatform.SDK_UC, owner.userId);
	}
	

}
