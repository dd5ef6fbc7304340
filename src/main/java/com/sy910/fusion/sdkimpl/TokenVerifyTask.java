/*
 * Checks a UC session id with the fusion server after a UC login and turns the reply into the
 * game's login callback. onPreExecute shows a cancellable progress dialog, doInBackground sends
 * the game id, token and channel to verifyLogin, and onPostExecute parses the JSON reply on the UI
 * thread. A non-empty user_id creates the float button, stores the id in UcSdkAdapter.userId and
 * reports success; an empty reply, unparsable JSON or a missing user_id reports LOGIN_FAIL.
 */
package com.sy910.fusion.sdkimpl;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.utils.DialogUtil;
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;

class TokenVerifyTask extends AsyncTask {

	final UcSdkAdapter owner;
	String token;
	ProgressDialog progressDialog;
	
	public TokenVerifyTask(UcSdkAdapter owner, String token) {
		super();
		this.owner = owner;
		this.token = token;
	}

	/**
	 * Runs on the background thread. The varargs argument is ignored and user_id is always sent as
	 * an empty string; the reply string, which may be empty, goes unchanged to handleVerifyResult.
	 */
	protected String verifyToken(Void... userIds) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("game_id", "" + AppInfoUtil.getGameId(owner.activity));
		map.put("token", token);
		map.put("user_id", "");
		map.put("channel_id", "1");
		return SdkApiClient.getInstance(owner.activity).verifyLogin(
				map);
	}

	/**
	 * Dismisses the progress dialog before any callback fires, then reports either success or
	 * LOGIN_FAIL.
	 */
	protected void handleVerifyResult(String result) {
		super.onPostExecute(result);
		DialogUtil.dismissProgressDialog(progressDialog);
		if (TextUtils.isEmpty(result)) {
			LoginHelper.callLoginCallBack("校验失败，用户不合法", SYFuSionSDKState.LOGIN_FAIL, owner.callBack);
		} else {
			try {
				JSONObject object = new JSONObject(result);
				if (object == null) {
					LoginHelper.callLoginCallBack("校验失败，用户不合法", SYFuSionSDKState.LOGIN_FAIL, owner.callBack);
				} else {
					String userId = object.optString("user_id");
					// A reply without user_id reports -1, as an empty reply or bad JSON does.
					if (!TextUtils.isEmpty(userId)) {
						//创建悬浮按钮
						owner.createFloatButton2();
						// setResumed is empty in UcSdkAdapter; what matters for order is that
						// userId is set before showLoginSuccess is called.
						owner.setResumed(owner.activity, true);
						owner.userId=userId;
						LoginHelper.showLoginSuccess(owner.activity, owner.userId,"",
								token, SYFuSionSDKPlatform.SDK_UC, owner.callBack);
					} else {
						LoginHelper.callLoginCallBack("校验失败，用户不合法", SYFuSionSDKState.LOGIN_FAIL, owner.callBack);
					}
				}
				if (object != null)
					Logger.log("合法性校验=" + object.optString("msg"));
			} catch (JSONException e) {
				e.printStackTrace();
				LoginHelper.callLoginCallBack("校验失败，用户不合法", SYFuSionSDKState.LOGIN_FAIL,
						owner.callBack);
			}
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// The cast succeeds because UcLoginCallbackListener starts the task with an empty Void
		// array.
		return verifyToken((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleVerifyResult((String) result);
	}

	@Override
	protected void onCancelled() {
		// Runs on the UI thread after TaskCancelListener calls cancel(true); onPostExecute is
		// skipped in that case, so this is the only login callback for a cancelled check.
		LoginHelper.callLoginCallBack("取消登陆", SYFuSionSDKState.LOGIN_CANCEL, owner.callBack);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Cancelling the dialog cancels the task, so onPostExecute does not run and onCancelled
		// reports the cancel.
		progressDialog = DialogUtil.showProgressDialog(owner.activity,
				"账号验证", "正在请求服务器验证...", new TaskCancelListener(this));

	}

}
