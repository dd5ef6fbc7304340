/*
 * Adapts the Xiaomi game centre to the PlatformSdk interface. initSdk reads app id and key from
 * metadata and initialises MiCommplatform; after that, doLogin and doPay start the library flows.
 * Their listeners post what codes to SdkCallbackHandler, which calls the stored callback. The
 * logged-in account lives in the static accountInfo, shared with the listeners, the handler and
 * the report tasks, and it gates data reports and order creation.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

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
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaomiSdkImpl implements PlatformSdk {
	SYFuSionSdkCallBack callback;
	Activity activity;
	/**
	 * Static, so one login is shared by every instance; null means not logged in, and handler
	 * message 30000 resets it to null.
	 */
	static MiAccountInfo accountInfo;
	public static MiAppInfo appInfo;
	private OnLoginProcessListener loginListener = new XiaomiLoginProcessListener(this);
	/**
	 * Passed to miUniPayOnline for each payment.
	 */
	private OnPayProcessListener payListener = new XiaomiPayListener(this);
	/**
	 * Created when the object is built, so it uses the looper of the constructing thread.
	 */
	Handler handler = new SdkCallbackHandler(this);
	
	public static void onApplicationCreate(Application app) {
	}
	
	@Override
	public void initSdk(Activity activity, SYFusionSdkInitInfo info, SYFuSionSdkCallBack sy910Callback) {
		this.activity = activity;
		this.callback = sy910Callback;
		// data[0] is the app id and data[1] the key; a null result stops init with INIT_FAIL
		// before MiCommplatform is initialised.
		String[] data = AppInfoUtil.getMetaData(activity, "SYSDK_APPID", "SYSDK_APPKEY");
		if (data == null) {
			callback.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
			return;
		}
		Logger.log("id == "+data[0]);
		appInfo = new MiAppInfo();
		appInfo.setAppId(data[0]);
		appInfo.setAppKey(data[1]);
		// Orientation follows the init info: landscape maps to horizontal, anything else to
		// vertical.
		if (info.isLandScape()) {
			appInfo.setOrientation(ScreenOrientation.horizontal);
		} else {
			appInfo.setOrientation(ScreenOrientation.vertical);
		}
		MiCommplatform.Init(activity, appInfo);
		callback.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
	}
	@Override
	public void switchAccount(Activity activity) {
	}
	@Override
	public void doLogin(Activity activity) {
		// Login starts from doLogin, so switchAccount is left empty.
		MiCommplatform.getInstance().miLogin(activity, new XiaomiLoginCallback(this));
	}
	@Override
	public boolean onExit(Activity activity) {
		return false;
	}
	@Override
	public void onRelease(Activity activity) {
	}
	@Override
	public boolean getAntiAddiction(Activity activity) {
		return false;
	}
	@Override
	public void doPay(Activity activity, SYFusionSdkPayInfo payInfo) {
		this.activity = activity;
		Bundle bundle = new Bundle();
		// Balance, VIP level, role level and party name are added only when non-empty; role name,
		// role id and server name are always added, with null becoming the text null.
		if (!TextUtils.isEmpty(payInfo.getLastMoney())) {
			bundle.putString("balance", "" + payInfo.getLastMoney());
		}
		if (!TextUtils.isEmpty(payInfo.getVipLevel())) {
			bundle.putString("vip", "" + payInfo.getVipLevel());
		}
		if (!TextUtils.isEmpty(payInfo.getRoleLevel())) {
			bundle.putString("lv", "" + payInfo.getRoleLevel());
		}
		if (!TextUtils.isEmpty(payInfo.getOriginal())) {
			bundle.putString("partyName", "" + payInfo.getOriginal());
		}
		bundle.putString("roleName", "" + payInfo.getRoleName());
		bundle.putString("roleId", "" + payInfo.getRoleId());
		bundle.putString("serverName", "" + payInfo.getServerName());
		MiBuyInfoOnline mBuyInfoOnline = new MiBuyInfoOnline();
		mBuyInfoOnline.setCpOrderId(payInfo.getOrderId());
		String productName = null;
		try {
			// UTF-8 is a charset every Java platform must support, so the catch is not expected to
			// run.
			productName = URLEncoder.encode(payInfo.getProductName()+"", "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// cpUserInfo joins game id, order id and encoded product name with pipes, so game 12,
		// order A1 and product Gem give 12|A1|Gem.
		mBuyInfoOnline.setCpUserInfo(AppInfoUtil.getGameId(this.activity) + "|" + payInfo.getOrderId()+"|"+productName);
		// Amounts are in hundredths and must be at least 100: amount 650 gives 6.5 and the int
		// cast sends 6 MiBi, while amount 99 shows a toast and returns with no pay callback.
		if (payInfo.getAmount() >= 100) {
			mBuyInfoOnline.setMiBi((int)AmountUtils.divide(payInfo.getAmount(), 100.0));
		} else {
			Toast.makeText(this.activity, "不支持不定额支付，并且金额为整形", Toast.LENGTH_SHORT).show();
			return;
		}
		// 调用支付界面
		MiCommplatform.getInstance().miUniPayOnline(this.activity, mBuyInfoOnline, bundle, payListener);
		
	}
	@Override
	public void submitExtendsData(Activity activity, SYFusionSdkGameData gameData) {
		// With no account the report is dropped with no callback.
		if (accountInfo == null)
			return;
		// Extends data goes to the login-stats task, which keeps the activity passed in here.
		TaskExecutor.getInstance().execute(new XiaomiRoleDataTask(this,activity, gameData));
	}
	@Override
	public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gameData) {
		// The activity is stored even when the report is then skipped.
		this.activity = activity;
		if (accountInfo == null)
			return;
		// Role-login data goes to the player-info task, which uses the stored activity.
		TaskExecutor.getInstance().execute(new XiaomiGameDataTask(this,gameData));
	}
	@Override
	public boolean showPersonView(Activity activity) {
		// When the entrance page is unavailable only a toast is shown, and true is still returned.
		if (MiCommplatform.getInstance().canOpenEntrancePage()) {
			Intent intent = new Intent();
			intent.setAction("com.xiaomi.sdk.window.SHOW_ACTIVITY");
			
			activity.startActivity(intent);
		}else{
			Toast.makeText(activity, "入口不可用,请升级小米游戏安全插件到最新版本" , Toast.LENGTH_SHORT).show();
		}
		return true;
	}
	@Override
	public boolean logout(Activity activity) {
		// Returns false and sends no logout request.
		return false;
	}
	@Override
	public String buildPayOrder(SYFusionSdkPayInfo data, Activity activity) {
		// The result is "0" with no account, the server's game_order_id when result is 1, and null
		// when the response is empty, unparsable or carries another result.
		String orderId = null;
		if (null == accountInfo ) {
			orderId = "0";
		} else {
			// The uid is set on the pay info before generateOrder so the order request carries it.
			data.setUid(accountInfo.getUid() +"");
			String devRet = SdkApiClient.getInstance(activity).generateOrder(data, SYFuSionSDKPlatform.SDK_MI, SYFuSionSDKPlatformVersion.SDK_VERSION_MI);
			if (!TextUtils.isEmpty(devRet)) {
				try {
					JSONObject devRetJson = new JSONObject(devRet);
					if (null != devRetJson) {
						if (1 == devRetJson.optInt("result")) {
							orderId = devRetJson.optString("game_order_id");
						} else {
							Logger.log("ordermsg = " + devRetJson.optString("message"));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return orderId;
	}
	@Override
	public void setDebugMode(boolean debugEnabled) {
	}
	@Override
	public void setResumed(Activity activity, boolean resumed) {
	}

}
