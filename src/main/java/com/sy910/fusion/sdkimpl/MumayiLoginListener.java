/*
 * Receives Mumayi login and logout results for MumayiSdkImpl. A successful login bundle stores the
 * uid on the sdk, copies token and session into the library's Constants, posts a message to
 * sdk.handler and then reports login success. A failed bundle reports a login failure only when it
 * carries a non-blank error. Logout results arrive as JSON whose loginOutCode chooses between the
 * logout success and failure callbacks.
 */
package com.sy910.fusion.sdkimpl;

import android.os.Bundle;

import com.mumayi.paymentcenter.business.onLoginListener;
import com.mumayi.paymentcenter.util.Constants;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class MumayiLoginListener implements onLoginListener{

	final MumayiSdkImpl sdk;

	MumayiLoginListener(MumayiSdkImpl sdk ) {
		this.sdk = sdk;
	}
	
	@Override
	public void onLoginFinish(Bundle bundle) {
		// A null bundle ends with no callback at all.
		if (bundle != null) {
			String login_state = bundle.getString("login_state");
			if (login_state != null && login_state.equals("success")) {
				sdk.uid = bundle.getString("uid");
				String token = bundle.getString("token");
				String session = bundle.getString("session");
				Logger.log("loginResource uid=" + sdk.uid);
				Constants.TOKEN = token;
				Constants.SESSION = session;
				// Posts an empty message to the handler MumayiSdkImpl created on the main looper,
				// before the success callback is made.
				sdk.handler.obtainMessage().sendToTarget();
				LoginHelper.showLoginSuccess(sdk.activity, sdk.uid+"" , "", token, sdk.channelType, sdk.callback);
			} else {
				String login_error = bundle.getString("error");
				// A cancel error and any other non-blank error lead to the same LOGIN_FAIL
				// callback; a missing or blank error with a non-success state reports nothing.
				if ((login_error != null) && (login_error.trim().length() > 0) && login_error.equals("cancel_login")) {
					LoginHelper.callLoginCallBack("登陆失败", SYFuSionSDKState.LOGIN_FAIL, sdk.callback);
				} else if ((login_error != null) && (login_error.trim().length() > 0)) {
					LoginHelper.callLoginCallBack("登陆失败", SYFuSionSDKState.LOGIN_FAIL, sdk.callback);
				}
			}
		}
	}

	@Override
	public void onLoginOut(String logoutJson) {
		try {
			JSONObject json = new JSONObject(logoutJson);
			// getString throws JSONException when the key is absent, and invalid JSON throws from
			// the constructor; both end in the empty catch with no logout callback.
			String result = json.getString("loginOutCode");
			if (result.equals("success")) {
				String uid = json.getString("uid");
				String uname = json.getString("uname");
				sdk.callback.logoutCallBack("注销成功", SYFuSionSDKState.LOGOUT_SUCCESS);
			} else {
				sdk.callback.logoutCallBack("注销失败", SYFuSionSDKState.LOGOUT_FAIL);
			}
		} catch (JSONException e) {
		}
	}
        

}
