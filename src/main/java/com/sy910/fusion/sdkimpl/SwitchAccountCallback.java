/*
 * Handles the 360 account-switch screen: a cancel is reported as SWITCH_CANCEL, otherwise a new
 * token is parsed and verified through TokenLoginTask.
 */
package com.sy910.fusion.sdkimpl;

import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.sy910.fusion.entity.SYFuSionSDKState;

/**
 * 360平台切换登录
 */
class SwitchAccountCallback implements IDispatcherCallback {

	final QihooSdkImpl sdkImpl;

	SwitchAccountCallback(QihooSdkImpl qihooSdkImpl) {
		sdkImpl = qihooSdkImpl;
	}

	@Override
	public void onFinished(String result) {
		if (!sdkImpl.handleSwitchResult(result)) {
			// Both fields are overwritten even on failure, leaving null values; loggedIn is not
			// reset here as it is in handleLoginResult.
			sdkImpl.userInfo = sdkImpl.parseUserInfo(result);
			sdkImpl.accessToken = sdkImpl.parseAccessToken(result);
			if (!TextUtils.isEmpty(sdkImpl.accessToken)) {
				// Success is then reported by TokenLoginTask through the login callback, not
				// through switchAccountCallBack.
				new TokenLoginTask(sdkImpl, sdkImpl.activity, sdkImpl.accessToken).execute(new Void[0]);
			} else {
				sdkImpl.callBack.switchAccountCallBack("切换失败", SYFuSionSDKState.SWITCH_LOGIN_FAIL);
			}
		}
	}
}
