/*
 * Adapts the Coolcloud account SDK and the CoolPadPay payment library to the PlatformSdk
 * interface. initSdk must run first: it stores the activity and callback, reads the app id and
 * three meta-data values into appConfig, and initializes the pay library. doLogin and
 * switchAccount request an auth code, and the listener for that request starts AuthCodeVerifyTask,
 * which fills userId and accessToken. buildPayOrder, doPay and the report methods rely on those
 * fields. Pay requests are signed JSON built by buildPayQuery, and CoolPadPayCallback checks the
 * results with verifyPayResult.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.coolcloud.uac.android.api.Coolcloud;
import com.coolcloud.uac.android.api.gameassist.GameAssistApi;
import com.iapppay.interfaces.authentactor.AccountBean;
import com.iapppay.sdk.main.CoolPadPay;
import com.iapppay.utils.RSAHelper;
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

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class CoolPadSdkImpl implements PlatformSdk {

    int gameType = SYFuSionSDKPlatform.SDK_CoolPad;

    private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_COOLPAD;

    /**
     * Set by AuthCodeVerifyTask after a verified login and cleared by CoolcloudSwitchListener on a
     * switch. While it is empty, buildPayOrder returns "0" and neither report method queues a
     * task.
     */
    String userId;

    Activity activity;
    String appId;
    String accessToken;
    SYFuSionSdkCallBack callBack;
    /**
     * coolpadApi 调用类
     */
    private GameAssistApi gameAssistApi;

	/**
	 * Static, so it is shared by every instance. initSdk replaces it wholesale and onRelease sets
	 * it to null. Index 0 goes to Coolcloud.createInstance, index 1 is the key for verifyPayResult
	 * and index 2 is the signing key for buildPayQuery.
	 */
	public static String[] appConfig = new String[3];

	/**
	 * 将参数装进json数据，最后补签名
	 *
	 * @param cpPrivateInfo
	 *            cp自定义字符串
	 * @param strPrivateKey
	 *            商户私钥
	 * @param waresId
	 *            商品编号
	 * @param price
	 *            商品价格，单位元
	 * @param cpOrderId
	 *            cp订单号
	 */
	private String buildPayQuery(String appId, String appUserId,
			String cpPrivateInfo, String strPrivateKey, int waresId,
			double price, String cpOrderId) {
		String src = "";
		JSONObject json = new JSONObject();
		try {
			json.put("appid", appId);
			json.put("waresid", waresId);
			json.put("cporderid", cpOrderId);
			json.put("price", price);
			json.put("appuserid", appUserId);
			// 参数选填
			if (!TextUtils.isEmpty(cpPrivateInfo)) {
				json.put("cpprivateinfo", cpPrivateInfo);
			}
			if(!TextUtils.isEmpty("http://pay-notify.example/index.php?f=kupai&c=payCallBack")){
				json.put("notifyurl", "http://pay-notify.example/index.php?f=kupai&c=payCallBack");
			}
			src = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String sign = "";
		try {
			// 进行签名
			sign = RSAHelper.signForPKCS1(src, strPrivateKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Produces transdata=<url-encoded JSON>&sign=<url-encoded signature>&signtype=RSA, the
		// same layout verifyPayResult parses. If building or signing fails, the matching part
		// stays empty and a query is still returned.
		return "transdata=" + URLEncoder.encode(src) + "&" + "sign="
				+ URLEncoder.encode(sign) + "&" + "signtype=RSA";
	}

	/**
	 * 校验数据合法性
	 */
	boolean verifyPayResult(String data, String key) {
		// Splits data of the form transdata=...&sign=...&signtype=... into three parts: the
		// payload between the 10-character "transdata=" prefix and "&sign=", the signature up to
		// "&signtype=", and the type after it. For example, "transdata=A&sign=B&signtype=RSA"
		// gives payload A, signature B and type RSA. If a marker is missing, indexOf returns -1
		// and substring throws.
		int signflagposition = data.indexOf("&sign=");
		String transdata = data.substring("transdata=".length(),
				signflagposition);
		String tempstr = URLDecoder.decode(transdata);
		int signTypepostion = data.indexOf("&signtype=");
		// 签名数据
		String sign = data.substring(signflagposition + "&sign=".length(),
				signTypepostion);
		sign = URLDecoder.decode(sign);
		// 签名类型
		String signtype = data.substring(signTypepostion + "&signtype=".length());
		boolean verified = RSAHelper.verify(tempstr, key, sign);
		if (signtype.equals("RSA") && verified) {
			return true;
		} else {
			Log.e("signTag", "wrong type ");
			return false;
		}
	}

	@Override
	public String buildPayOrder(SYFusionSdkPayInfo info, Activity activity) {
		String orderid = null;
		// With no logged-in user, no server order is made and "0" is returned. Otherwise the
		// result is game_order_id only when the reply has result 1, and null for an empty reply,
		// any other result or bad JSON.
		if(TextUtils.isEmpty(userId)){
			orderid = "0";
		} else{
			info.setUid(userId+"");

			SdkApiClient apiClient = SdkApiClient.getInstance(activity);
			String response = apiClient.generateOrder(info, gameType, sdkVersion);
			if(!TextUtils.isEmpty(response)){
				try {
					JSONObject json = new JSONObject(response);
					if(json != null){
						int ret = json.optInt("result");
						if(1 == ret){
							orderid = json.optString("game_order_id");

						} else{
							String msg = json.optString("message");
							Logger.log("ordermsg = " + msg);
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
		this.activity = activity;
		Logger.log("appkey=" + appConfig[0]);
		Coolcloud coolcloudApi = Coolcloud.createInstance(activity,appId, "" + appConfig[0]);
			coolcloudApi.getAuthCode(activity,"" , null, new CoolcloudLoginListener(this));

		}

	@Override
	public void submitRoleLoginData(Activity activity,
			final SYFusionSdkGameData gameData) {
		this.activity = activity;
		if(!TextUtils.isEmpty(userId)){
			TaskExecutor.getInstance().execute(new CoolPadSubmitGameDataTask(this, gameData));
		}

	}

	@Override
	public void initSdk(Activity activity, SYFusionSdkInitInfo initInfo,
			SYFuSionSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		appId = AppInfoUtil.getAppIdString(activity);
		appConfig = AppInfoUtil.getMetaData(activity, "SYSDK_APPKEY", "SYSDK_PAY_PUBLICKEY", "SYSDK_PAY_PRIVATEKEY");
		Logger.log(appId + "=====data="+appConfig);
		// Init fails, and CoolPadPay.init is skipped, when the array is null or holds fewer than
		// three values.
		if(appConfig == null || appConfig.length < 3){
			this.callBack.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
		} else{

			/*** 初始化coolPad*/
			CoolPadPay.init(activity, initInfo.isLandScape() ? 0 : 1, appId);

			this.callBack.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
		}
	}

	@Override
	public void doPay(Activity activity, SYFusionSdkPayInfo payInfo) {
		this.activity = activity;
		AccountBean bean = CoolPadPay.buildAccount(activity, accessToken, appId, userId);
		String privateInfo = AppInfoUtil.getGameId(activity) + "|" + payInfo.getOrderId();
		// The amount is divided by 100 before the upper check. Values below 1 are refused, 500000
		// becomes 5000.0 and is allowed, and 500001 becomes 5000.01 and is refused. A refusal
		// shows only a toast and makes no pay callback.
		if(payInfo.getAmount() < 1){
			Toast.makeText(activity, "收费金额大于0", Toast.LENGTH_SHORT).show();
		} else{
			double amount = AmountUtils.divide(payInfo.getAmount(), 100D);
			if(amount>5000){
				Toast.makeText(activity, "收费金额最大为5000元", Toast.LENGTH_SHORT).show();
			} else{
				// getProductId must parse as an int, or Integer.valueOf throws
				// NumberFormatException. The order id also travels in privateInfo as
				// gameId|orderId.
				String coolpad_url = buildPayQuery(appId, userId, privateInfo, appConfig[2], Integer.valueOf(payInfo.getProductId()), amount, payInfo.getOrderId());
				Logger.log("coolpad_url="+coolpad_url);
				/*** 调用coolpad的充值接口*/
				CoolPadPay.startPay(activity, coolpad_url, bean, new CoolPadPayCallback(this));
			}
		}
	}

	@Override
	public void setResumed(Activity activity,boolean resumed) {
		if(gameAssistApi != null){
			gameAssistApi.onResume();
		}
	}

	@Override
	public void setDebugMode(boolean isDeveloping) {
	}

	@Override
	public void submitExtendsData(Activity activity, final SYFusionSdkGameData gameData) {
		if(!TextUtils.isEmpty(userId)){
			TaskExecutor.getInstance().execute(new ReportGameDataTask(this, activity, gameData));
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
		Coolcloud coolcloudApi = Coolcloud.createInstance(this.activity, appId, appConfig[0] + "");

		coolcloudApi.getAuthCodeBySwitchAccount(activity, "", null, new CoolcloudSwitchListener(this));

	}

	@Override
	public boolean showPersonView(Activity activity) {
		return true;
	}

	@Override
	public void onRelease(Activity activity) {
		// Clears the shared config, so initSdk must run again before login or pay.
		appConfig = null;
		CoolPadPay.mPayResultCallback = null;
	}

	@Override
	public boolean logout(Activity activity) {
		return false;
	}

}
