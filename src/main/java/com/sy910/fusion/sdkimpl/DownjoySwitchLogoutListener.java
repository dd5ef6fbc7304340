/*
 * Completes an account switch started by DownjoySdkImpl.switchAccount. A failed logout reports
 * SWITCH_CANCEL. A successful one clears userId and reopens the login dialog, whose listener
 * reports the new login.
 */
package com.sy910.fusion.sdkimpl;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;

class DownjoySwitchLogoutListener extends CallbackListener {

	final DownjoySdkImpl owner;

	DownjoySwitchLogoutListener(DownjoySdkImpl downjoySdkImpl) {
		owner = downjoySdkImpl;
	}

	@Override
	public void onError(Error error) {
		owner.callBack.switchAccountCallBack("切换失败", SYFuSionSDKState.SWITCH_CANCEL);
	}

	@Override
	public void onLogoutError(DownjoyError error) {
		String errorMessage = error.getMErrorMessage();
		Logger.logWithTag("logout errorMsg=" + errorMessage, "logout");
		owner.callBack.switchAccountCallBack("切换失败", SYFuSionSDKState.SWITCH_CANCEL);
	}

	@Override
	public void onLogoutSuccess() {
		owner.userId = null;
		owner.doLogin(owner.activity);
	}

}
