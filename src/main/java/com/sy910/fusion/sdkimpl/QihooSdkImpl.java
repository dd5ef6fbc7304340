/*
 * Adapts the 360 game-center SDK to PlatformSdk. Every platform screen is an Intent to
 * ContainerActivity whose function_code picks the screen, run through Matrix with a callback
 * object that writes back into this instance. Login runs doLogin, QihooLoginCallback,
 * handleLoginResult for the token, then TokenLoginTask for server verification, which stores
 * userInfo and requests anti-addiction data. userInfo, accessToken and loggedIn are shared state
 * written by callbacks and that task; order building, payment and data submission read them.
 * initSdk must run first, as it stores the activity, callback and orientation used everywhere
 * else.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.sy910.fusion.dao.PlatformSdk;
import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.QihooUserInfo;
import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFuSionSDKPlatformVersion;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.net.TaskExecutor;
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 360 sdk接入实现
 */
public class QihooSdkImpl implements PlatformSdk {

	/**
	 * Set by handleLoginResult and SwitchAccountCallback from the login JSON; doPay and
	 * getAntiAddiction pass it to the platform.
	 */
	protected String accessToken = null;
	/**
	 * First parsed from the login JSON, then replaced by TokenLoginTask with the server's result,
	 * which may be null.
	 */
	protected QihooUserInfo userInfo;
	/**
	 * Context for every Intent and toast; initSdk, submitRoleLoginData and doPay replace it with
	 * the activity they receive.
	 */
	Activity activity;
	SYFuSionSdkCallBack callBack;
	int channelId = SYFuSionSDKPlatform.SDK_360;
	private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_360;
	/**
	 * Set once a token is obtained, before the server check finishes; checkLoggedIn also needs a
	 * valid userInfo, which only the server check gives.
	 */
	boolean loggedIn = false;
	/**
	 * Set by initSdk from the init info; false until then, so builders called earlier request
	 * portrait.
	 */
	private boolean landscape;

	/**
	 * The login screen's orientation comes from landscape, so initSdk must have run for the right
	 * layout.
	 */
	private Intent createLoginIntent() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landscape);
		bundle.putBoolean("login_bg_transparent", true);
		bundle.putString("response_type", "code");
		bundle.putInt("function_code", 257);
		Intent intent = new Intent(this.activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Unlike the other builders this puts extras straight on the Intent and takes the orientation
	 * from its caller; switchAccount passes landscape.
	 */
	private Intent createSwitchAccountIntent(boolean screenOrientation) {
		Intent intent = new Intent(this.activity, ContainerActivity.class);
		intent.putExtra("screen_orientation", screenOrientation);
		intent.putExtra("function_code", 258);
		return intent;
	}

	/**
	 * Carries the user id and token for getAntiAddiction; it sets no orientation.
	 */
	private Intent createUserCenterIntent(String qihooUserId, String accessToken) {
		Bundle bundle = new Bundle();
		bundle.putString("access_token", accessToken);
		bundle.putString("qihoo_user_id", qihooUserId);
		bundle.putInt("function_code", 2052);
		Intent intent = new Intent(this.activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	private Intent createSettingIntent() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landscape);
		bundle.putInt("function_code", 2053);
		Intent intent = new Intent(this.activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	private Intent createAccountCenterIntent() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landscape);
		bundle.putInt("function_code", 2050);

		Intent intent = new Intent(this.activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * 是否登陆了
	 * 
	 * @param qihooUserInfo
	 * @return
	 */
	private boolean checkLoggedIn(QihooUserInfo qihooUserInfo) {
		// Passes only when loggedIn is set and a valid userInfo exists.
		if (!loggedIn || qihooUserInfo == null || !qihooUserInfo.isValid()) {
			Toast.makeText(activity, "需要登录才能执行此操作", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * 登录结果回调方法,从登录结果中获取用户信息和登录token;
	 * 
	 * @param jsonRes
	 */
	void handleLoginResult(String jsonRes) {
		try {
			JSONObject json = new JSONObject(jsonRes);
			// A missing errno counts as -1, so it is treated as a cancel rather than a failure.
			switch (json.optInt("errno", -1)) {
			case -1:
				LoginHelper.callLoginCallBack("取消登陆", SYFuSionSDKState.LOGIN_CANCEL, callBack);
				break;
			default:
				loggedIn = false;
				this.userInfo = null;
				// Throws JSONException when "data" is absent; the catch below reports the failure.
				JSONObject jsonData = json.getJSONObject("data");
				// The parsers reparse the whole string and return null instead of throwing:
				// {"errno":0,"data":{"access_token":"t"}} gives userInfo null and token "t", so
				// loggedIn becomes true and TokenLoginTask starts.
				this.userInfo = parseUserInfo(jsonRes);
				this.accessToken = parseAccessToken(jsonRes);
				jsonData.optString("mode", "");
				Logger.log("mAccessToken=" + accessToken);
				if (!TextUtils.isEmpty(this.accessToken)) {
					loggedIn = true;
					new TokenLoginTask(this, activity, this.accessToken).execute(new Void[0]);
					break;
				}
				Logger.log("get access_token failed!");
				LoginHelper.callLoginCallBack("登录失败,token获取失败", SYFuSionSDKState.LOGIN_FAIL, callBack);
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			LoginHelper.callLoginCallBack("登录失败", SYFuSionSDKState.LOGIN_FAIL, callBack);
		}
	}

	/**
	 * 切换账号结果,取消切换时回调并返回true;
	 * 
	 * @param jsonRes
	 * @return
	 */
	boolean handleSwitchResult(String jsonRes) {
		try {
			// Because optInt defaults to -1, a result with no errno also counts as a cancel;
			// unparsable text returns false, so SwitchAccountCallback then gets null token and
			// reports failure.
			if (-1 == new JSONObject(jsonRes).optInt("errno", -1)) {
				callBack.switchAccountCallBack("取消切换", SYFuSionSDKState.SWITCH_CANCEL);
				return true;
			}
		} catch (Exception e) {
			// 解析失败按未取消处理
		}
		return false;
	}

	/**
	 * 登录成功后,解析返回的用户信息
	 * 
	 * @param jsonRes
	 * @return
	 */
	QihooUserInfo parseUserInfo(String jsonRes) {
		QihooUserInfo qihooUserInfo = null;
		try {
			JSONObject jsonRoot = new JSONObject(jsonRes);
			// Any missing level of data.user_login_res.data.accessinfo.user_me throws, is caught
			// and yields null.
			JSONObject jsonData = jsonRoot.getJSONObject("data");
			JSONObject loginRes = jsonData.getJSONObject("user_login_res");
			JSONObject loginData = loginRes.getJSONObject("data");
			JSONObject accessInfo = loginData.getJSONObject("accessinfo");
			JSONObject userMe = accessInfo.getJSONObject("user_me");
			qihooUserInfo = QihooUserInfo.parseUserInfo(userMe);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return qihooUserInfo;
	}

	/**
	 * 登录成功后,解析返回的登录token,token用来验证登录合法性和支付验证;
	 * 
	 * @param jsonRes
	 * @return
	 */
	String parseAccessToken(String jsonRes) {
		String accessToken = null;
		try {
			JSONObject jsonRoot = new JSONObject(jsonRes);
			JSONObject jsonData = jsonRoot.getJSONObject("data");
			// getString throws when access_token is missing, so the method returns null for that
			// case as well as for bad JSON.
			accessToken = jsonData.getString("access_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return accessToken;
	}

	@Override
	public void initSdk(Activity activity, SYFusionSdkInitInfo sdkInfo, SYFuSionSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// Credentials are only checked for presence here; on failure Matrix is never initialised
		// and landscape keeps its default.
		if (AppInfoUtil.getAppCredentials(activity) == null) {
			this.callBack.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
		} else {
			landscape = sdkInfo.isLandScape();
			// Matrix.init comes before the first Matrix.execute; the settings screen result only
			// reaches a callback that logs it.
			Matrix.init(activity);
			Matrix.execute(activity, createSettingIntent(), new SettingIntentCallback(this));
			this.callBack.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
		}
	}

	@Override
	public void onRelease(Activity activity) {
		Matrix.destroy(activity);
	}

	@Override
	public void setResumed(Activity activity, boolean resumed) {
		// Uses the orientation stored in initSdk; the resumed argument is not read.
		Matrix.execute(activity, createSettingIntent(), new SettingIntentLogCallback(this));
	}

	@Override
	public void switchAccount(Activity activity) {
		Matrix.invokeActivity(activity, createSwitchAccountIntent(landscape), new SwitchAccountCallback(this));
	}

	@Override
	public void doLogin(Activity activity) {
		Matrix.invokeActivity(activity, createLoginIntent(), new QihooLoginCallback(this));
	}

	@Override
	public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gameData) {
		// The activity is stored before queuing because GameDataUploadTask reads owner.activity
		// when it runs.
		this.activity = activity;
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
			TaskExecutor.getInstance().execute(new GameDataUploadTask(this, gameData));
		}
	}

	@Override
	public void doPay(Activity activity, SYFusionSdkPayInfo orderInfo) {
		this.activity = activity;
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landscape);
		// Requires a completed login: userInfo is dereferenced below, and accessToken is sent as
		// stored.
		bundle.putString("access_token", accessToken);
		bundle.putString("qihoo_user_id", userInfo.getId());
		// Amount and rate go as decimal strings, e.g. amount 600 and rate 10 give "600" and "10".
		bundle.putString("amount", orderInfo.getAmount() + "");
		bundle.putString("rate", orderInfo.getRate() + "");
		bundle.putString("product_name", orderInfo.getProductName());
		bundle.putString("product_id", orderInfo.getProductId());
		bundle.putString("notify_uri", "http://callback.example/index.php?f=360&c=payCallBack");
		String appName = AppInfoUtil.getAppName(activity);
		Logger.log("AppName=" + appName);
		bundle.putString("app_name", appName + "");
		bundle.putString("app_user_name", orderInfo.getRoleName());
		bundle.putString("app_user_id", orderInfo.getRoleId());
		// The order id is sent three times: as app_ext_2, as app_order_id, and alongside the game
		// id in app_ext_1's neighbour.
		bundle.putString("app_ext_1", AppInfoUtil.getGameId(activity) + "");// gameId存入
		bundle.putString("app_ext_2", orderInfo.getOrderId());// order_id存入
		bundle.putString("app_order_id", orderInfo.getOrderId());

		Intent intent = new Intent(this.activity, ContainerActivity.class);
		intent.putExtras(bundle);
		intent.putExtra("function_code", 1025);
		Matrix.invokeActivity(activity, intent, new QihooPayCallback(this));
	}

	@Override
	public String buildPayOrder(SYFusionSdkPayInfo pay, Activity activity) {
		// 生成订单
		String gameOrderId = null;
		// Returns "0" without a user id, null when the server reply is empty, unparsable or not
		// result 1, and game_order_id only on result 1.
		if (userInfo == null) {
			return "0";
		}
		if (TextUtils.isEmpty(userInfo.getId())) {
			return "0";
		}
		pay.setUid(userInfo.getId());

		String orderRes = SdkApiClient.getInstance(activity).generateOrder(pay, channelId, sdkVersion);
		if (!TextUtils.isEmpty(orderRes)) {
			try {
				JSONObject json = new JSONObject(orderRes);
				if (json == null) {
					return gameOrderId;
				}
				int orderResult = json.optInt("result");
				if (1 == orderResult) {
					gameOrderId = json.optString("game_order_id");
				} else {
					Logger.log("ordermsg = " + json.optString("message"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return gameOrderId;
	}

	@Override
	public void submitExtendsData(Activity activity, SYFusionSdkGameData gameData) {
		// Skipped silently until a user id is known; the task receives this activity directly
		// instead of reading the stored one.
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
			TaskExecutor.getInstance().execute(new GameDataReportTask(this, activity, gameData));
		}
	}

	@Override
	public void setDebugMode(boolean debugmode) {
	}

	/**
	 * 注册防沉迷监听
	 * 
	 */
	@Override
	public boolean getAntiAddiction(Activity activity) {
		// TokenLoginTask calls this after a verified login; the data arrives later through
		// AntiAddictionCallback.
		if (checkLoggedIn(userInfo)) {
			Matrix.execute(activity, createUserCenterIntent(userInfo.getId(), accessToken), new AntiAddictionCallback(this));
		}
		// The return is false whether or not the request was sent.
		return false;
	}

	@Override
	public boolean onExit(Activity activity) {
		// Returns true once the screen from createAccountCenterIntent is requested; the player's
		// choice comes back through ExitCallback.
		Matrix.invokeActivity(activity, createAccountCenterIntent(), new ExitCallback(this));
		return true;
	}

	@Override
	public boolean logout(Activity activity) {
		return false;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		return false;
	}
}
