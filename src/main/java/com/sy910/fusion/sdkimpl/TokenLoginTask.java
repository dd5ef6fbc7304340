/*
 * Verifies a 360 access token with the server off the UI thread and stores the outcome on the
 * owning adapter. onPreExecute shows a cancellable progress dialog, doInBackground calls
 * fetchUserInfo, and onPostExecute passes the result to handleUserInfo; a cancel instead ends in
 * onCancelled with a login-cancel callback.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.sy910.fusion.entity.QihooUserInfo;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.DialogUtil;
import com.sy910.fusion.utils.LoginHelper;

import java.util.HashMap;

/**
 * token验证登录任务
 */
class TokenLoginTask extends AsyncTask<Void, Void, QihooUserInfo> {

	final QihooSdkImpl owner;
	private Activity activity;
	private String token;
	ProgressDialog progressDialog;

	public TokenLoginTask(QihooSdkImpl qihooSdkImpl, Activity activity, String token) {
		owner = qihooSdkImpl;
		this.activity = activity;
		this.token = token;
	}

	@Override
	protected QihooUserInfo doInBackground(Void[] params) {
		// 验证登陆的合法性,并拿到用户信息
		return fetchUserInfo(params);
	}

	/**
	 * token验证登陆合法性,并拿到用户信息;
	 * @param params
	 * @return
	 */
	protected QihooUserInfo fetchUserInfo(Void[] params) {
		// Runs on the background thread; the request is built from the owner's activity and
		// channelId plus this task's token.
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("game_id", AppInfoUtil.getGameId(owner.activity) + "");
		param.put("token", token);
		param.put("user_id", "");
		param.put("channel_id", owner.channelId + "");
		String loginRes = SdkApiClient.getInstance(owner.activity).verifyLogin(param);
		return QihooUserInfo.parseJson(loginRes);
	}

	@Override
	protected void onPostExecute(QihooUserInfo result) {
		handleUserInfo((result));
	}

	/**
	 * 处理token登陆之后拿到的数据;
	 * @param result
	 */
	protected void handleUserInfo(QihooUserInfo result) {
		super.onPostExecute(result);
		DialogUtil.dismissProgressDialog(progressDialog);
		// The owner's userInfo is replaced even by null, so a failed check clears what the login
		// JSON gave, and loggedIn mirrors the result.
		owner.userInfo = result;
		owner.loggedIn = result != null;
		if (result == null) {
			LoginHelper.callLoginCallBack("登录失败", SYFuSionSDKState.LOGIN_FAIL, owner.callBack);
			return;
		}
		// On success the login callback gets the id, name and token; anti-addiction is then
		// requested with this task's activity.
		if (owner.userInfo != null) {
			// 回调返回登录成功用户凭证,登录通知
			LoginHelper.showLoginSuccess(owner.activity, owner.userInfo.getId() + "", owner.userInfo.getName() + "", token,
					owner.channelId, owner.callBack);

			// 订阅防沉迷
			owner.getAntiAddiction(activity);
		} else {
			LoginHelper.callLoginCallBack("登录失败", SYFuSionSDKState.LOGIN_FAIL, owner.callBack);
		}
	}

	@Override
	protected void onCancelled() {
		// Reached when the progress dialog is cancelled, reporting LOGIN_CANCEL instead of success
		// or failure.
		LoginHelper.callLoginCallBack("取消登陆", SYFuSionSDKState.LOGIN_CANCEL, owner.callBack);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Cancelling the dialog cancels the task; AsyncTask then skips onPostExecute, and
		// onCancelled reports the cancel.
		progressDialog = DialogUtil.showProgressDialog(owner.activity, "", "正在获取token", new ProgressCancelListener(this));
	}

}
