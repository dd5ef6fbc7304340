/*
 * Receives the result of a Coolcloud auth-code login. Cancel and error go straight to
 * loginCallBack, while a returned code starts AuthCodeVerifyTask, which reports the final login
 * result.
 */
package com.sy910.fusion.sdkimpl;

import com.coolcloud.uac.android.api.ErrInfo;
import com.coolcloud.uac.android.api.auth.OAuth2;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;

class CoolcloudLoginListener implements OAuth2.OnAuthListener {

	final CoolPadSdkImpl owner;

	CoolcloudLoginListener(CoolPadSdkImpl cpSdk) {
		owner = cpSdk;
	}

	@Override
	public void onCancel() {
		owner.callBack.loginCallBack("取消登陆", "",
				SYFuSionSDKState.LOGIN_CANCEL);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onDone(Object result) {
		// The result is cast to String, so a result of any other type throws ClassCastException.
		String authcode = (String) result;
		Logger.log("登陆成功yyy");
		new AuthCodeVerifyTask(owner, authcode).execute();

	}

	@Override
	public void onError(ErrInfo error) {
		Logger.log("登陆出错yyy" + error.getDetail());
		owner.callBack.loginCallBack("登陆失败", error.getMessage() + "",
				SYFuSionSDKState.LOGIN_FAIL);
	}

}
