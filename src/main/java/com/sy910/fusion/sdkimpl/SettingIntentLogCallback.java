/*
 * Logs the raw result of the settings screen that setResumed executes on every call; it changes no
 * adapter state.
 */
package com.sy910.fusion.sdkimpl;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.sy910.fusion.utils.Logger;

class SettingIntentLogCallback implements IDispatcherCallback {

	final QihooSdkImpl sdkImpl;

	SettingIntentLogCallback(QihooSdkImpl qihooSdkImpl) {
		sdkImpl = qihooSdkImpl;
	}

	@Override
	public void onFinished(String data) {
		Logger.log("getSettingIntent " + data);
	}

}
