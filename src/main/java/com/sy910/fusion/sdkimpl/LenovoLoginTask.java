/*
 * Verifies a Lenovo login token with the game server off the UI thread and turns the reply into a
 * login result. onPreExecute shows a cancellable progress dialog, doInBackground calls
 * requestVerification, and onPostExecute hands the reply to onVerifyResult back on the UI thread.
 * A reply whose JSON has a non-empty user_id stores it as the plugin's uid and reports success.
 * Empty, unparsable or uid-less replies report a failure. Each instance can execute only once, as
 * AsyncTask requires.
 */
package com.sy910.fusion.sdkimpl;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.HashMap;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.DialogUtil;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class LenovoLoginTask extends AsyncTask<Void, Void, String> {
    final LenovoSdkPlugin adapter;
    /**
     * The token from the Lenovo SDK. It is sent for verification and later passed to
     * showLoginSuccess.
     */
    String token;

    public LenovoLoginTask(LenovoSdkPlugin context, String token) {
        adapter = context;
        this.token = token;
    }

    /**
     * Set in onPreExecute and dismissed in onVerifyResult. It is null until the task starts.
     */
    private ProgressDialog progressDialog;

    @Override
    protected String doInBackground(Void... params) {
        return requestVerification(params);
    }

    /**
     * Runs on the UI thread with the server reply. For example, {"user_id":"42"} sets adapter.uid
     * to "42" and reports success. {"user_id":""} or non-JSON text reports the same failure
     * message as an empty reply.
     */
    protected void onVerifyResult(String result) {
        super.onPostExecute(result);
        DialogUtil.dismissProgressDialog(progressDialog);
        if (TextUtils.isEmpty(result)) {
            LoginHelper.callLoginCallBack("校验失败，用户不合法", SYFuSionSDKState.LOGIN_FAIL, adapter.callback);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    String uid = jsonObject.optString("user_id");
                    if (!TextUtils.isEmpty(uid)) {
                        adapter.setResumed(adapter.activity, true);
                        // The uid stored here is what lets the plugin's submitRoleLoginData,
                        // submitExtendsData and buildPayOrder proceed.
                        adapter.uid = uid;
                        LoginHelper.showLoginSuccess(adapter.activity, adapter.uid, "", token, adapter.channelId, adapter.callback);
                    } else {
                        LoginHelper.callLoginCallBack("校验失败，用户不合法", SYFuSionSDKState.LOGIN_FAIL, adapter.callback);
                    }
                } else {
                    LoginHelper.callLoginCallBack("校验失败，用户不合法", SYFuSionSDKState.LOGIN_FAIL, adapter.callback);
                }
                if (jsonObject != null) {
                    Logger.log("合法性校验");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LoginHelper.callLoginCallBack("校验失败，用户不合法", SYFuSionSDKState.LOGIN_FAIL, adapter.callback);
            }
        }
    }

    /**
     * Runs on the background thread, so the blocking request is allowed here. The request carries
     * the game id, the token, an empty user_id and the Lenovo channel id, all as strings.
     */
    protected String requestVerification(Void... params) {
        HashMap<String, String> reqData = new HashMap<>();
        reqData.put("game_id", "" + AppInfoUtil.getGameId(adapter.activity));
        reqData.put("token", token);
        reqData.put("user_id", "");
        reqData.put("channel_id", "" + adapter.channelId);// channel id
        return SdkApiClient.getInstance(adapter.activity).verifyLogin(reqData);
    }

    @Override
    protected void onPostExecute(String result) {
        onVerifyResult(result);
    }

    @Override
    protected void onCancelled() {
        LoginHelper.callLoginCallBack("取消登陆", SYFuSionSDKState.LOGIN_CANCEL, adapter.callback);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cancelling the dialog cancels the task, so onPostExecute is skipped and onCancelled
        // reports the cancel.
        progressDialog = DialogUtil.showProgressDialog(adapter.activity, "账号验证", "正在请求服务器验证...",
                new LenovoLoginCancelListener(this));
    }
}
