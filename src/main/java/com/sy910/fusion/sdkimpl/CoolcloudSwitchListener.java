/*
 * Handles the auth-code result of a Coolcloud account switch, reporting cancel and error through
 * switchAccountCallBack.
 */
package com.sy910.fusion.sdkimpl;

import com.coolcloud.uac.android.api.ErrInfo;
import com.coolcloud.uac.android.api.auth.OAuth2;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;

class CoolcloudSwitchListener implements OAuth2.OnAuthListener {

	final CoolPadSdkImpl owner;

	CoolcloudSwitchListener(CoolPadSdkImpl cpSdk) {
		owner = cpSdk;
	}

	@Override
	public void onCancel() {
		Logger.log("取消登陆yyy");
		owner.callBack.switchAccountCallBack( "取消登陆", SYFuSionSDKState.SWITCH_CANCEL);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onDone(Object result) {
		String authcode = (String) result;
		Logger.log("登陆成功yyy");
		// On success the old user is cleared and SWITCH_SUCECSS is reported before verification
		// starts. The new user's login result comes afterwards, from AuthCodeVerifyTask through
		// the login callback.
		owner.userId = null;
		owner.callBack.switchAccountCallBack("切换成功", SYFuSionSDKState.SWITCH_SUCECSS);
		new AuthCodeVerifyTask(owner, authcode).execute();
	}

	@Override
	public void onError(ErrInfo error) {
		Logger.log("登陆出错yyy");
		owner.callBack.switchAccountCallBack( "切换失败", SYFuSionSDKState.SWITCH_LOGIN_FAIL);
	}

}
