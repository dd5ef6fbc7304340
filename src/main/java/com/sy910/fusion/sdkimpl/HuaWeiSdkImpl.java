/*
 * Binds the Huawei account, pay and buoy SDKs to PlatformSdk. initSdk reads the app and pay ids
 * into the static appIds, records the orientation, engine and debug flags, then starts
 * KeyFetchTask on a new thread. initBuoy takes the RSA key pair, stores it, initialises the buoy
 * and registers HuaWeiChangeUserReceiver. Login goes through OpenHwID with HwIdLoginCallBack, and
 * payment goes through MobileSecurePayHelper with results on ResultHandler. onRelease tears down
 * the receiver and the buoy.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.android.huawei.pay.plugin.IHuaweiPay;
import com.android.huawei.pay.plugin.MobileSecurePayHelper;
import com.android.huawei.pay.util.HuaweiPayUtil;
import com.android.huawei.pay.util.Rsa;
import com.huawei.gamebox.buoy.sdk.IBuoyOpenSDK;
import com.huawei.gamebox.buoy.sdk.InitParams;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.gamebox.buoy.sdk.util.DebugConfig;
import com.huawei.hwid.openapi.OpenHwID;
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
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.Logger;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaWeiSdkImpl implements PlatformSdk {
    /**
     * Set by initSdk, doPay and submitRoleLoginData. initBuoy registers the receiver on it and
     * doPay reads the game id from it.
     */
    Activity activity;//上下文activity
	Handler handler;//支付结果回调
	SYFuSionSdkCallBack callBack;
	/**
	 * Static, so the keys stored by initBuoy are shared by every instance. doPay signs with the
	 * private key, and the public key goes into the buoy's InitParams.
	 */
	private static String rsaPublicKey;
	private static String rsaPrivateKey;
	/**
	 * Non-null only between registration in initBuoy and unregistration in onRelease, so a
	 * repeated onRelease skips the unregister.
	 */
	private HuaWeiChangeUserReceiver changeUserReceiver;
	/**
	 * Filled by initSdk from the manifest meta-data; until then both slots are null, and doPay or
	 * doLogin before init send null ids.
	 */
	public static String[] appIds = new String[2];// 0:appid 1:payid
    boolean cocos2dOrUnity3d;//是否为cocos2d和unity3d游戏框架
	boolean debug;//是否调试模式
	int payType = SYFuSionSDKPlatform.SDK_HUAWEI;
	/**
	 * Empty or null means no login: buildPayOrder then returns "0" and both data-report methods do
	 * nothing.
	 */
	String uid;

	private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_HUAWEI;
	/**
	 * Passed to startPay as screentOrient; initSdk sets 0 for landscape and 1 otherwise.
	 */
	private int orientation = 1;
	/**
	 * Static, set by initBuoy and nulled by onRelease; setResumed and onRelease check it before
	 * use.
	 */
	public static IBuoyOpenSDK buoySdk = null;


	public HuaWeiSdkImpl() {
		handler = new ResultHandler(this);
	}
	/**
	 * Key fetching runs off the main thread; initBuoy uses the fetched keys, and doPay signs with
	 * rsaPrivateKey, which stays null until that task has run.
	 */
	private void startInitThread(){
		new Thread(new KeyFetchTask(this)).start();
	}
	/**
	 * Needs activity and appIds set by initSdk, because it registers the receiver on that activity
	 * and builds InitParams from both ids. BuoyCallBack receives the buoy's events.
	 */
	void initBuoy(String privateKey, String publicKey){
		rsaPrivateKey = privateKey;
		rsaPublicKey = publicKey;
		buoySdk = BuoyOpenSDK.getIntance();
		InitParams params = new InitParams(appIds[0], appIds[1], rsaPublicKey, new BuoyCallBack(this));
		// Games on cocos2d or Unity3d get show type 2; others keep the SDK's default.
		if(cocos2dOrUnity3d){
			buoySdk.setShowType(2);
		}
		buoySdk.init(activity, params);

		// 注册浮标用户切换 广播接收器
		changeUserReceiver = new HuaWeiChangeUserReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.huawei.gamebox.changeUserLogin");
		activity.registerReceiver(changeUserReceiver, filter);
	}

	/**
	 * Returns "0" without a uid and game_order_id when the server replies with result 1. Any other
	 * result, an empty reply or bad JSON gives null, with the server message logged for a non-1
	 * result.
	 */
	@Override
	public String buildPayOrder(SYFusionSdkPayInfo sdkpayinfo, Activity mactivity) {
		String orderid =null;
        
		if (TextUtils.isEmpty(uid)) {
			orderid = "0";
		}else{
			sdkpayinfo.setUid(""+uid);
	
			String orderres = SdkApiClient.getInstance(mactivity).generateOrder(sdkpayinfo, payType, sdkVersion);
	        
	        if (!TextUtils.isEmpty(orderres)) {
				
				try {
					JSONObject jsonobj = new JSONObject(orderres);
					if (jsonobj != null) {
						if (1==jsonobj.optInt("result")) {
							orderid = jsonobj.optString("game_order_id");
						}else{
							Logger.log("ordermsg = "+jsonobj.optString("message"));
						}
						
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}
		
		return orderid;
	}

	@Override
	public void doLogin(Activity activity) {
		// 登录接口 回调
		HwIdLoginCallBack callBack = new HwIdLoginCallBack(this);
		// The login proxy is registered with appIds[0] before each login, and HwIdLoginCallBack
		// receives the outcome.
		OpenHwID.setLoginProxy(activity, appIds[0] +"", callBack, new Bundle());
		OpenHwID.login(new Bundle());
	}

	@Override
	public void submitRoleLoginData(Activity activity,
                               SYFusionSdkGameData gamedata) {
		// submitRoleLoginData refreshes the activity field, which background tasks read after this
		// returns.
		this.activity=activity;
		// Nothing is uploaded until a login has set uid.
		if (!TextUtils.isEmpty(uid)) {
			TaskExecutor.getInstance().execute(new HuaWeiRoleDataTask(this, gamedata));
		}
		
	}

	@Override
	public void initSdk(Activity activity, SYFusionSdkInitInfo initinfo,
                        SYFuSionSdkCallBack callback) {
		this.activity=activity;
		// Stored before the id check because the failure path reports through it.
		this.callBack = callback;

		// Replaces the static array; a null result leaves appIds null, and later doPay or doLogin
		// calls would fail on the index.
		appIds = AppInfoUtil.getMetaData(activity, "SYSDK_APPID", "SYSDK_PAY_ID");
		if (appIds == null) {
			callBack.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
			return;
		}
		if (initinfo.isLandScape()) {
			orientation = 0;
		}else{
			orientation = 1;
		}

		cocos2dOrUnity3d = initinfo.isCocos2dOrUnity3d();
		debug = initinfo.isDebug();
		
		// No init result is reported here; key fetching and buoy setup continue after initSdk
		// returns.
		startInitThread();
	}

	@Override
	public void doPay(Activity activity, SYFusionSdkPayInfo sdkpayinfo) {


        this.activity=activity;
		// Amount is in cents; 1999 cents with rate 10 and name "Gold" gives "199Gold".
		String productDescription = sdkpayinfo.getRate() * sdkpayinfo.getAmount() / 100 + sdkpayinfo.getProductName();

		// Only noSignParams is signed. getSignData flattens its six entries, and Rsa.sign signs
		// them with rsaPrivateKey. params repeats the same values and adds the sign plus display
		// options, so the two maps must be kept in step.
		IHuaweiPay huaweiPayPlugin;
		// 获取支付Plugin
		huaweiPayPlugin = new MobileSecurePayHelper();
		Map<String, Object> noSignParams = new HashMap<String, Object>();
		noSignParams.put("userID", appIds[1]);
		noSignParams.put("applicationID", appIds[0]);
		// Yuan with two decimals, so 1999 cents goes out as "19.99".
		noSignParams.put("amount", BigDecimal.valueOf(sdkpayinfo.getAmount(), 2).toPlainString());
		noSignParams.put("productName", sdkpayinfo.getProductName());
		noSignParams.put("productDesc", productDescription);
		noSignParams.put("requestId", sdkpayinfo.getOrderId());
		String noSigna = HuaweiPayUtil.getSignData(noSignParams);
		Logger.logWithTag("startPay", "签名参数noSign：" + noSigna);
		String sign = Rsa.sign(noSigna, rsaPrivateKey);
		Logger.logWithTag("startPay", "签名： " + sign);

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("amount", BigDecimal.valueOf(sdkpayinfo.getAmount(), 2).toPlainString());
		params.put("productName", sdkpayinfo.getProductName());
		params.put("requestId", sdkpayinfo.getOrderId());
		params.put("productDesc", productDescription);
		params.put("userName", "示例游戏工作室");
		params.put("applicationID", appIds[0]);
		params.put("userID", appIds[1]);
		params.put("sign", sign);
		// 支付结果通知消息URL
		params.put("notifyUrl", null);

		// 服务类别
		params.put("serviceCatalog", "X6");

		// 是否显示日志 true 显示
		params.put("showLog", false);
		// 屏幕方向
		params.put("screentOrient", orientation);

		// extReserved joins the game id and order id with "|", so game "12" and order "A7" give
		// "12|A7".
		String gameid = AppInfoUtil.getGameId(this.activity);

		/**
         * 扩展字段
         */
        String ext= gameid +"|"+sdkpayinfo.getOrderId();
       	params.put("extReserved", ext+"");
		// 支付请求
		DebugConfig.d("startPay", "支付请求参数 : " +params.toString());
		// No result is returned here; the outcome is posted to handler.
		huaweiPayPlugin.startPay(activity, params, handler, 888);





		
	}

	@Override
	public void setResumed(Activity activity, boolean resumed) {
		// Skipped when the buoy was never initialised or onRelease has already destroyed it.
		if (null != buoySdk) {
			if(resumed){
				synchronized (buoySdk){
					buoySdk.showSmallWindow(activity);
				}
			} else {
				buoySdk.hideSmallWindow(activity);
				buoySdk.hideBigWindow(activity);
			}
		}
	}

	@Override
	public void setDebugMode(boolean debug) {
		
	}

	@Override
	public void submitExtendsData(Activity activity, SYFusionSdkGameData gamedata) {
			
		if (!TextUtils.isEmpty(uid)) {
			TaskExecutor.getInstance().execute(new HuaWeiRoleDataActivityTask(this, activity, gamedata));
		}
		
		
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
	public void switchAccount(Activity activity) {
		doLogin(activity);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		return false;
	}

	/**
	 * 释放浮标及帐号相关资源
	 *
	 * @param activity
	 */
	@Override
	public void onRelease(Activity activity) {
		// Cleanup runs only when the releasing activity is its task's root. Releasing any other
		// activity leaves the receiver, the account resources and the buoy in place.
		if(activity.isTaskRoot()){
			/**
			 * 注销用户切换广播监听器
			 */
			if (changeUserReceiver != null) {
				activity.unregisterReceiver(changeUserReceiver);
				changeUserReceiver = null;
			}

			/**
			 * 释放资源
			 */
			OpenHwID.releaseResouce();

			// Cleared after destroy so setResumed stops touching the buoy; null when the key
			// fetch has not finished or onRelease already ran.
			if (buoySdk != null) {
				buoySdk.destroy(activity.getApplicationContext());
				buoySdk = null;
			}
		}
	}

	@Override
	public boolean logout(Activity activity) {
		// Reports LOGOUT_SUCCESS as soon as OpenHwID.logout returns, without waiting for any
		// result.
		OpenHwID.logout();
		callBack.logoutCallBack("注销成功", SYFuSionSDKState.LOGOUT_SUCCESS);
		return true;
	}


}
