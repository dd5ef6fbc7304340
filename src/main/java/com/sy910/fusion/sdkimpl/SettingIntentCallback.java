/*
 * Logs the raw result of the settings screen that initSdk executes; it changes no state on the 360
 * adapter.
 */
package com.sy910.fusion.sdkimpl;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.sy910.fusion.utils.Logger;

class SettingIntentCallback implements IDispatcherCallback {

	final QihooSdkImpl sdkImpl;

	SettingIntentCallback(QihooSdkImpl qihooSdkImpl) {
		sdkImpl = qihooSdkImpl;
	}

	@Override
	public void onFinished(String data) {
		Logger.log("getSettingIntent " + data);
	}

}
