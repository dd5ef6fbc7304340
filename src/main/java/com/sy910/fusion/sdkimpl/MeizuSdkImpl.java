/*
 * Adapts the Meizu game-center SDK to PlatformSdk. The static initPlatform must run with the
 * Application before initSdk, which fails when no credentials were found; initSdk also creates the
 * game bar that setResumed and onRelease drive. Login and account switch both go through
 * MzGameCenterPlatform.login with adapter objects holding this instance. A purchase takes two
 * calls in order: buildPayOrder gets an order from the server, storing the signature in the pay
 * info's token and the time in orderCreateTime, then doPay passes both to payOnline. Order
 * building, role data and extended data all require a non-empty userUid.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import com.meizu.gamecenter.sdk.MzBuyInfo;
import com.meizu.gamecenter.sdk.MzGameBarPlatform;
import com.meizu.gamecenter.sdk.MzGameCenterPlatform;
import com.sy910.fusion.dao.PlatformSdk;
import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFuSionSDKPlatformVersion;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.net.TaskExecutor;
import com.sy910.fusion.utils.AmountUtils;
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 魅族sdk接入实现类
 */
public class MeizuSdkImpl implements PlatformSdk {

	int channelId = SYFuSionSDKPlatform.SDK_MEIZU;
	private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_MEIZU;

	Activity activity;
	SYFuSionSdkCallBack callBack;

	/**
	 * Shared by all instances; element 0 and 1 go to MzGameCenterPlatform.init, and element 0 is
	 * also sent as the app id in every MzBuyInfo, so doPay needs this non-null.
	 */
	public static String[] appCredentials = null;

	/**
	 * Static because the same time must go to the order server and to MzBuyInfo in doPay.
	 */
	public static long orderCreateTime;

	/**
	 * Platform user id; while it is null or empty, buildPayOrder returns "0" and both data
	 * submissions are skipped.
	 */
	String userUid;

	MzGameBarPlatform gameBar;

	public static void initPlatform(Application application) {
		appCredentials = AppInfoUtil.getAppCredentialsWithIntId(application);
		if (appCredentials != null) {
			MzGameCenterPlatform.init(application, appCredentials[0], appCredentials[1]);
		}
	}

	@Override
	public void initSdk(Activity activity, SYFusionSdkInitInfo sygameinit, SYFuSionSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;

		// Depends on initPlatform having run earlier in the process, since appCredentials is
		// static and only set there.
		if (appCredentials == null) {
			this.callBack.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
		} else {
			gameBar = new MzGameBarPlatform(activity, 1);
			this.callBack.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
		}

	}

	@Override
	public void doLogin(Activity activity) {
		this.activity = activity;
		MzGameCenterPlatform.login(activity, new MeizuLoginAdapter(this));
	}

	@Override
	public void switchAccount(Activity activity) {
		MzGameCenterPlatform.login(activity, new MeizuSwitchAccountListener(this));
	}

	@Override
	public void setResumed(Activity activity, boolean resumed) {
		// gameBar stays null until initSdk succeeds, so before that this is a no-op.
		if (gameBar != null) {
			if (resumed) {
				gameBar.onActivityResume();
			} else {
				gameBar.onActivityPause();
			}
		}
	}

	@Override
	public void setDebugMode(boolean debugmode) {
	}

	@Override
	public void submitRoleLoginData(Activity activity, SYFusionSdkGameData sygamedata) {
		this.activity = activity;
		// Stores the activity first; without a user id the role data is dropped silently rather
		// than queued.
		if (!TextUtils.isEmpty(userUid)) {
			TaskExecutor.getInstance().execute(new MeizuGameDataUploadTask(this, sygamedata));
		}
	}

	@Override
	public void onRelease(Activity activity) {
		// Logs out first, then pauses and destroys the game bar so the bar sees a pause before its
		// destroy.
		MzGameCenterPlatform.logout(activity);
		if (gameBar != null) {
			gameBar.onActivityPause();
			gameBar.onActivityDestroy();
		}
	}

	@Override
	public String buildPayOrder(SYFusionSdkPayInfo pay, Activity activity) {
		// 生成订单
		String gameOrderId = null;
		// Returns "0" for no logged-in user, null when the server reply is empty, unparsable or
		// has result other than 1, and game_order_id only on result 1.
		if (TextUtils.isEmpty(userUid)) {
			return "0";
		}
		pay.setUid(userUid);
		// Recorded before the request so the server and the later MzBuyInfo in doPay get the
		// identical timestamp.
		orderCreateTime = System.currentTimeMillis();
		String orderRes = SdkApiClient.getInstance(activity).generateMeizuOrder(pay, channelId, sdkVersion, orderCreateTime);
		if (TextUtils.isEmpty(orderRes)) {
			return gameOrderId;
		}
		try {
			JSONObject json = new JSONObject(orderRes);
			if (json == null) {
				return gameOrderId;
			}
			// A reply {"result":1,"game_order_id":"G1","sdkSign":"s"} returns "G1" and sets token
			// "s"; any other result only logs "message" and leaves the token as it was.
			if (1 == json.optInt("result")) {
				gameOrderId = json.optString("game_order_id");
				// 签名
				String signStr = json.optString("sdkSign");
				// The server's signature goes in the token field, which doPay requires to be
				// non-empty.
				pay.setToken(signStr);
			} else {
				Logger.log("ordermsg = " + json.optString("message"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return gameOrderId;
	}

	@Override
	public void doPay(Activity activity, SYFusionSdkPayInfo pay) {
		this.activity = activity;
		// An empty token means buildPayOrder did not get a signature, so only a toast is shown and
		// payOnline is not called.
		if (TextUtils.isEmpty(pay.getToken())) {
			Toast.makeText(this.activity, "获取签名失败，请重试", Toast.LENGTH_SHORT).show();
		} else {
			int payTypeOnline = 1;
			// payTypeOnline is 1 for a zero amount and 0 for any other amount.
			if (pay.getAmount() == 0) {
				payTypeOnline = 1;
			} else {
				payTypeOnline = 0;
			}
			String title = "购买" + pay.getProductName();
			// The amount in yuan, exact: 250 fen gives "2.5", 600 gives "6".
			String yuan = AmountUtils.formatAmount(AmountUtils.div(pay.getAmount(), 100.0), 1);
			String subject;
			if (pay.getAmount() > 0) {
				// 250 fen at rate 10 gives the subject "购买25"+name.
				subject = "购买" + AmountUtils.formatAmount(AmountUtils.div(pay.getAmount(), 100.0), pay.getRate()) + pay.getProductName();
			} else {
				subject = title;
			}
			// Passed as the CP user info, e.g. game id 12 and order "A1" give "12|A1".
			String ext = AppInfoUtil.getGameId(this.activity) + "|" + pay.getOrderId();
			// The same yuan string serves as order amount, per price and unit because the buy
			// count is fixed at 1; sign, create time and app id must match what buildPayOrder and
			// initPlatform stored.
			MzGameCenterPlatform.payOnline(activity, new MzBuyInfo().setBuyCount(1).setCpUserInfo(ext)
					.setOrderAmount(yuan).setOrderId(pay.getOrderId()).setPerPrice(yuan)
					.setProductBody(pay.getProductName()).setProductId(pay.getProductId()).setProductSubject(subject)
					.setProductUnit(yuan).setSign(pay.getToken()).setSignType("MD5")
					.setCreateTime(orderCreateTime).setAppid(appCredentials[0]).setUserUid(userUid).setPayType(payTypeOnline),
					new MeizuPayAdapter(this));
		}
	}

	@Override
	public void submitExtendsData(Activity activity, SYFusionSdkGameData sygamedata) {
		if (!TextUtils.isEmpty(userUid)) {
			TaskExecutor.getInstance().execute(new MeizuLoginStatsTask(this, activity, sygamedata));
		}
	}

	@Override
	public boolean logout(Activity activity) {
		return false;
	}

	@Override
	public boolean onExit(Activity activity) {
		return false;
	}

	@Override
	public boolean getAntiAddiction(Activity activity) {
		return false;
	}

	@Override
	public boolean showPersonView(Activity activity) {
		return false;
	}

}
