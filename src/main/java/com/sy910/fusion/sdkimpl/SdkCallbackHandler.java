/*
 * Dispatches Xiaomi events for XiaomiSdkImpl: its login and pay listeners post empty messages, and
 * this handler turns each what code into a fusion callback or a toast. Built with the default
 * Handler constructor, it runs on the looper of the thread that constructs XiaomiSdkImpl. Login
 * success reads the static XiaomiSdkImpl.accountInfo, which the listener sets before posting
 * 10000.
 */
package com.sy910.fusion.sdkimpl;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

class SdkCallbackHandler extends Handler{
	final XiaomiSdkImpl sdk;

	SdkCallbackHandler(XiaomiSdkImpl sdk){
		this.sdk = sdk;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 10000 follows a successful login, yet a null accountInfo here still ends as a failure.
		case 10000:
			if (XiaomiSdkImpl.accountInfo != null) {
				// Each value is concatenated with an empty string, so a null nickname or session
				// is passed as the text null.
				LoginHelper.showLoginSuccess(sdk.activity, XiaomiSdkImpl.accountInfo.getUid()+"", XiaomiSdkImpl.accountInfo.getNikename()+"", XiaomiSdkImpl.accountInfo.getSessionId()+"", SYFuSionSDKPlatform.SDK_MI, sdk.callback);
			} else {
				LoginHelper.callLoginCallBack("登录失败", SYFuSionSDKState.LOGIN_FAIL, sdk.callback);
			}
			break;
		case 20000:
			LoginHelper.callLoginCallBack("登录失败", SYFuSionSDKState.LOGIN_FAIL, sdk.callback);
			break;
		case 30000: // 退出账号
        	// Clearing the account makes submitExtendsData, submitRoleLoginData and buildPayOrder treat the
        	// user as logged out.
        	XiaomiSdkImpl.accountInfo  = null;
        	sdk.callback.logoutCallBack("退出账号成功", SYFuSionSDKState.LOGOUT_SUCCESS);
        	break;
        case 40000: // 退出账号
        	sdk.callback.logoutCallBack("退出账号失败", SYFuSionSDKState.LOGOUT_FAIL);
        	break;
		// 50000 comes from login code -18006 and only shows a toast; no login callback is made.
		case 50000:
			Toast.makeText(sdk.activity, "正在登陆。。。", Toast.LENGTH_SHORT).show();
			break;
		case 60000:
			sdk.callback.payCallBack("充值成功", SYFuSionSDKState.PAY_SUCECSS);
			break;
		// 70000 and 90000, posted for pay codes -18004 and -18006, are consumed with no callback.
		case 70000:
			break;
		case 80000:
			sdk.callback.payCallBack("充值未完成", SYFuSionSDKState.PAY_FAIL);
			break;
		case 90000:
			break;
		}
	}
}
