/*
 * Exchanges a Coolcloud authorization code for a user id and access token on a background thread,
 * then reports the outcome through the owner's login callback. onPreExecute shows a cancelable
 * progress dialog, and cancelling that dialog cancels this task. doInBackground sends the code to
 * the server through SdkApiClient. onPostExecute parses the JSON reply, stores accessToken and
 * userId on the owning CoolPadSdkImpl and signals success, or signals LOGIN_FAIL on an empty,
 * unparseable or id-less reply. A cancelled task runs onCancelled instead of onPostExecute and
 * reports LOGIN_CANCEL.
 */
package com.sy910.fusion.sdkimpl;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.utils.DialogUtil;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;

@SuppressWarnings("deprecation")
class AuthCodeVerifyTask extends AsyncTask<Void, Void, String> {

	/**
	 * The result is written back into this object's accessToken and userId, which later pay and
	 * report calls on it read.
	 */
	final CoolPadSdkImpl owner;
	String authCode;
	ProgressDialog loadingDialog;

	public AuthCodeVerifyTask(CoolPadSdkImpl cpSdk, String authcode) {
		owner = cpSdk;
		authCode = authcode;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		loadingDialog = DialogUtil
				.showProgressDialog(owner.activity, "账号验证", "正在请求服务器验证...",
						new AuthTaskCancelListener(this));
	}

	@Override
	protected String doInBackground(Void... params) {
		return exchangeAuthCode(params);
	}

	@Override
	protected void onPostExecute(String result) {
		handleAuthResult(result);
	}

	@Override
	protected void onCancelled() {
		LoginHelper.callLoginCallBack("取消登陆", SYFuSionSDKState.LOGIN_CANCEL, owner.callBack);
	}

	protected String exchangeAuthCode(Void... params) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("authorization_code", authCode);
		SdkApiClient client = SdkApiClient.getInstance(owner.activity);
		return client.verifyLoginCode(paramMap);
	}

	protected void handleAuthResult(String result) {
		super.onPostExecute(result);
		DialogUtil.dismissProgressDialog(loadingDialog);
		if (TextUtils.isEmpty(result)) {
			LoginHelper.callLoginCallBack("校验失败，用户不合法",
					SYFuSionSDKState.LOGIN_FAIL, owner.callBack);
		} else {
			JSONObject json;
			try {
				json = new JSONObject(result);
				if(json != null){
					String userid = json.optString("openid");
					String token = json.optString("access_token");
					// The token is stored before the openid check, so a reply without an openid
					// still overwrites any earlier token.
					owner.accessToken = token;
					if (!TextUtils.isEmpty(userid)) {
						owner.userId = userid;
						LoginHelper.showLoginSuccess(
								owner.activity,
								userid,
								"",
								token +"", owner.gameType,
								owner.callBack);
					} else {
						if(json != null){
							String msg = json.optString("msg");
							Logger.log("合法性校验错误信息=" + msg);
						}
						LoginHelper.callLoginCallBack("校验失败，用户不合法",
								SYFuSionSDKState.LOGIN_FAIL, owner.callBack);
					}
				} else{
					LoginHelper.callLoginCallBack("校验失败，用户不合法",
							SYFuSionSDKState.LOGIN_FAIL, owner.callBack);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				LoginHelper.callLoginCallBack("校验失败，用户不合法",
						SYFuSionSDKState.LOGIN_FAIL, owner.callBack);
			}
		}
	}
}
