package com.sy910.fusion.sdkimpl;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;
import com.sy910.fusion.utils.Logger;

class DownjoyLogoutListener2 extends CallbackListener {

	final DownjoySdkImpl owner;

	DownjoyLogoutListener2(DownjoySdkImpl downjoySdkImpl) {
		owner = downjoySdkImpl;
	}

	@Override
	public void onError(Error arg0) {
	}

	@Override
	public void onLogoutError(DownjoyError error) {
		int errorCode = error.getMErrorCode();
		String errorMessage = error.getMErrorMessage();
		Logger.logWithTag("logout errorMsg=" + errorMessage, "logout");
	}

	@Override
	public void onLogoutSuccess() {
		owner.userId = null;
		owner.onCreate(owner.activity);
	}

}
