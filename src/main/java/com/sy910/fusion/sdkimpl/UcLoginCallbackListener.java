/*
 * Handles the UC login result for UcSdkAdapter.doLogin. Code 0 passes the SDK's current sid to a
 * new TokenVerifyTask, whose server check decides whether login succeeds; code -10 reports
 * LOGIN_FAIL; code -600 reports LOGIN_CANCEL.
 */
package com.sy910.fusion.sdkimpl;

import android.text.TextUtils;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

class UcLoginCallbackListener implements UCCallbackListener{
	final UcSdkAdapter adapter;

	UcLoginCallbackListener(UcSdkAdapter adapter){
		this.adapter=adapter;
	}
		public void onLoginResult(int code, String msg) {
			if (code == 0) {
				// 校验sid合法性
				new TokenVerifyTask(adapter, UCGameSDK.defaultSDK().getSid()).execute(new Void[0]);
			}
			if (code == -10) {
				LoginHelper.callLoginCallBack("初始化未完成，无法登陆", SYFuSionSDKState.LOGIN_FAIL,adapter.callBack);
			}
			if (code == -600) {
				// 用户取消登录
				String sid = UCGameSDK.defaultSDK().getSid();
				// If a sid is still present when -600 arrives, no callback is sent at all.
				if (TextUtils.isEmpty(sid))
					LoginHelper.callLoginCallBack("取消登陆", SYFuSionSDKState.LOGIN_CANCEL, adapter.callBack);
			}
		}

		@Override
		public void callback(int statuscode, Object data) {
			onLoginResult(statuscode, (String)data);
			
		}

}
