/*
 * UcSdkAdapter.onRelease passes this to exitSDK, so that exit result never reaches the game
 * callback; the log line joins the message and the code with a colon.
 */
package com.sy910.fusion.sdkimpl;

import cn.uc.gamesdk.UCCallbackListener;
import com.sy910.fusion.utils.Logger;

/**
 * Only logs the exit result from onRelease.
 */
class NoticeCallbackListener implements UCCallbackListener{
	
	final UcSdkAdapter adapter;
	NoticeCallbackListener(UcSdkAdapter adapter){
		this.adapter=adapter;
	}

	public void onNotice(int code, String msg) {
		Logger.log(msg+":"+code);
	}

	@Override
	public void callback(int statuscode, Object data) {
		onNotice(statuscode, (String)data);
		
	}

}
