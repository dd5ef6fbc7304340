/*
 * Receives the 360 login screen result: an empty or null string reports login failure at once,
 * anything else goes to handleLoginResult for parsing.
 */
package com.sy910.fusion.sdkimpl;

import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;

class QihooLoginCallback implements IDispatcherCallback {

	final QihooSdkImpl sdkImpl;

	QihooLoginCallback(QihooSdkImpl qihooSdkImpl) {
		sdkImpl = qihooSdkImpl;
	}

	@Override
	public void onFinished(String result) {
		Logger.log("loginResource=" + result);
		// Checked before parsing so an empty result never reaches the JSON parser in
		// handleLoginResult.
		if (TextUtils.isEmpty(result)) {
			LoginHelper.callLoginCallBack("登录失败", SYFuSionSDKState.LOGIN_FAIL, sdkImpl.callBack);
		} else {
			sdkImpl.handleLoginResult(result);
		}
	}

}
