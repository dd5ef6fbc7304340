/*
 * Maps Downjoy login events onto the owner's callback. Both error callbacks report LOGIN_FAIL. A
 * successful login stores the dj_mid value as userId and calls LoginHelper.showLoginSuccess. A
 * switch-and-restart event clears userId and calls switchAccountCallBack.
 */
package com.sy910.fusion.sdkimpl;

import android.os.Bundle;
import android.text.TextUtils;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;

class DownjoyLoginListener extends CallbackListener {

	final DownjoySdkImpl owner;

	DownjoyLoginListener(DownjoySdkImpl downjoySdkImpl) {
		owner = downjoySdkImpl;
	}

	@Override
	public void onError(Error e) {
		Logger.log("onError:" + e.getMessage());
		owner.callBack.loginCallBack("登陆失败", "", SYFuSionSDKState.LOGIN_FAIL);
	}

	@Override
	public void onLoginError(DownjoyError error) {

		Logger.log("onLoginError:" + error.getMErrorCode() + "|"
				+ error.getMErrorMessage());
		owner.callBack.loginCallBack("登陆失败", "", SYFuSionSDKState.LOGIN_FAIL);
	}

	@Override
	public void onLoginSuccess(Bundle loginResource) {
		Logger.log("loginResource=" + loginResource.keySet());

		String userId = loginResource.getString("dj_mid");
		String nickname = loginResource.getString("dj_nickname");
		String token = loginResource.getString("dj_token");
		Logger.log("loginResource uid=" + userId);
		// userId is assigned before the empty check, so an empty dj_mid clears any earlier user,
		// and in that case no callback is made.
		owner.userId = userId;

		if (!TextUtils.isEmpty(userId)) {
			LoginHelper.showLoginSuccess(owner.activity, userId, "" + nickname,
					token + "", owner.gameType, owner.callBack);
		}
	}

	@Override
	public void onSwitchAccountAndRestart() {
		owner.userId = null;
		owner.callBack.switchAccountCallBack("切换账号成功",SYFuSionSDKState.SWITCH_LOGIN_FAIL);
	}

}
