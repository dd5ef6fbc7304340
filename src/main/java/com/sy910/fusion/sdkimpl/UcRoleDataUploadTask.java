/*
 * Runnable that UcSdkAdapter.submitRoleLoginData queues on TaskExecutor. It reports the role to
 * the fusion server, then submits the same data to UC as loginGameRole extend data.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class UcRoleDataUploadTask implements Runnable{
	final UcSdkAdapter owner;
	final SYFusionSdkGameData data;
	
	UcRoleDataUploadTask(UcSdkAdapter owner, SYFusionSdkGameData data) {
		super();
		this.owner = owner;
		this.data = data;
	}


	@Override
	public void run() {
        SdkApiClient.getInstance(owner.activity).reportPlayerInfo(data, SYFuSionSDKPlatform.SDK_UC, owner.userId);
		owner.submitExtendData2(data);
	}
	

}
