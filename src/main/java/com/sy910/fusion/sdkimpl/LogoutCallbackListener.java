/*
 * Handles the logout notifications that UcSdkAdapter registers during initSdk. Code 0 destroys the
 * float button, clears the adapter's userId and reports LOGOUT_SUCCESS; code -2 clears userId and
 * calls the SDK logout again; codes -10 and -11 are only logged.
 */
package com.sy910.fusion.sdkimpl;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;

class LogoutCallbackListener implements UCCallbackListener{

	final UcSdkAdapter adapter;

	LogoutCallbackListener(UcSdkAdapter adapter){
		this.adapter=adapter;
	}
		public void onLogoutNotify( int code, String msg) {
			Logger.log("loginResource=" + msg.toString());
			Log.e("UCGameSDK", "游戏接收到用户退出通知。" + msg + code);
			if (code == -10) {
				Logger.log("未初始化");
			}
			if (code == -11) {
				Logger.log("未登陆");
			}
			if (code == 0) {
				// 退出账号成功
				UCGameSDK.defaultSDK().destoryFloatButton(adapter.activity);
				adapter.userId=null;
				adapter.callBack.logoutCallBack("退出账号成功", SYFuSionSDKState.LOGOUT_SUCCESS);
			}
			if (code == -2) {
				// 清除登录状态并注销
				try {
					adapter.userId = null;
					// A listener-null exception from this logout is swallowed, and userId has
					// already been cleared, so the adapter counts the user as logged out either
					// way.
					UCGameSDK.defaultSDK().logout();
				} catch (UCCallbackListenerNullException e) {
				}
			}
			
		}

		@Override
		public void callback(int statuscode, Object data) {
			onLogoutNotify(statuscode, (String)data);
			
		}
};
