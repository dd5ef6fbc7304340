/*
 * Bridges the AnzhiUserCenter SDK to PlatformSdk and also serves as that SDK's init, result and
 * back-key listener. initSdk must run first: it stores the activity and the fusion callback, loads
 * two credentials and registers this object with AnzhiUserCenter. SDK events arrive at
 * ininSdkCallcack, onCallback and KeybackCall, which report through callBack. A successful login
 * sets userId and a logout clears it, and order building and data uploads need userId to be set.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.inter.InitSDKCallback;
import com.anzhi.usercenter.sdk.inter.KeybackCall;
import com.anzhi.usercenter.sdk.item.CPInfo;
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
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AnzhiSdkImpl implements InitSDKCallback, AnzhiCallback,
		KeybackCall,PlatformSdk {
	
	Activity activity;//上下文activity
	private SYFuSionSdkCallBack callBack;//sdk回调接口
	int payType=SYFuSionSDKPlatform.SDK_ANZHI;//渠道支付cmd
	/**
	 * Uid of the current login. It is null before any login, after a failed login and after
	 * logout, and buildPayOrder and both data-report methods check it.
	 */
	String userId;

	/**
	 * Maps back-key actions to callbacks: "Login" reports LOGIN_CANCEL and the pay action reports
	 * PAY_FAIL. An empty action, any other action, or a call made before initSdk has set callBack
	 * does nothing.
	 */
	public void KeybackCall(String Action) {
		if (TextUtils.isEmpty(Action)||callBack==null) {
			return;
		}
		if ("Login".equals(Action)) {
			callBack.loginCallBack("取消登陆", "", SYFuSionSDKState.LOGIN_CANCEL);
		}
		if ("GamePay ".equals(Action)) {

			callBack.payCallBack("取消支付", SYFuSionSDKState.PAY_FAIL);
		}

	}
	/**
	 * Returns "0" when nobody is logged in, and the server's game_order_id when its JSON reply has
	 * result 1. It returns null for an empty reply, for any other result (the server message is
	 * logged) or for unparsable JSON. It also writes the uid into the caller's pay info.
	 */
	@Override
	public String buildPayOrder(SYFusionSdkPayInfo sdkpayinfo,
			Activity mactivity) {
		String orderid =null;
        
		if (TextUtils.isEmpty(userId)) {
			orderid = "0";
		}else{
			sdkpayinfo.setUid(userId);
			String orderres = SdkApiClient.getInstance(mactivity).generateOrder(sdkpayinfo, payType, SYFuSionSDKPlatformVersion.SDK_VERSION_ANZHI);
	        
	        if (!TextUtils.isEmpty(orderres)) {
				
				try {
					JSONObject jsonobj = new JSONObject(orderres);
					if (jsonobj != null) {
						if (1==jsonobj.optInt("result")) {
							orderid = jsonobj.optString("game_order_id");
						}else{
							String  ordermsg = jsonobj.optString("message");
							com.sy910.fusion.utils.Logger.log("ordermsg = "+ordermsg);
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
		AnzhiUserCenter.getInstance().login(activity, true);
	}

	@Override
	public void submitRoleLoginData(Activity activity,
			SYFusionSdkGameData gamedata) {
		this.activity=activity;
		if (!TextUtils.isEmpty(userId)) {
			TaskExecutor.getInstance().execute(new RoleDataTask(this, gamedata));
		}
		
	}

	@Override
	public void setDebugMode(boolean debug) {
		
	}

	@Override
	public void initSdk(Activity activity, SYFusionSdkInitInfo initinfo,
			SYFuSionSdkCallBack callback) {

        this.activity=activity;
		// Stored before the credential check because the failure path reports through it.
		this.callBack = callback;
		// Index 0 becomes the app key and index 1 the secret. A null result reports INIT_FAIL and
		// returns before any SDK setup or listener registration.
		String[] appIds = AppInfoUtil.getAppCredentials(activity);
		if (appIds == null) {
			callBack.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
			return;
		}
		
		final CPInfo cpInfo = new CPInfo();// （必填）
		cpInfo.setAppKey(appIds[0]);//游戏ID
		cpInfo.setSecret(appIds[1]);// 商戶密钥
		cpInfo.setChannel("AnZhi");// 渠道号
		cpInfo.setGameName(AppInfoUtil.getAppName(this.activity));// 选填
		// 初始化安智SDK
		AnzhiUserCenter.getInstance().azinitSDK(activity, cpInfo, this);
		// 设置支付和登录回调接口
		AnzhiUserCenter.getInstance().setCallback(this);
		// 设置测试log(true 为显示测试log)
		AnzhiUserCenter.getInstance().setOpendTestLog(initinfo.isDebug());
		// 设置返回键回调
		AnzhiUserCenter.getInstance().setKeybackCall(this);
		// The landscape flag picks the SDK orientation; any other case gets portrait.
		if (initinfo.isLandScape()) {
			AnzhiUserCenter.getInstance().setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}else{
			AnzhiUserCenter.getInstance().setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		
	}

	@Override
	public void doPay(Activity activity, SYFusionSdkPayInfo sdkpayinfo) {
		
		this.activity=activity;
		String gameid = AppInfoUtil.getGameId(this.activity);
		String mserverId = sdkpayinfo.getOrderId();
		// The fusion order id is joined to the game id with an underscore, so game "12" and order
		// "A7" give "12_A7", which the SDK receives as its last pay argument.
		String mmloginId = gameid +"_"+mserverId;
		
		// A positive amount is divided by 100F for the SDK price, so 1999 becomes 19.99. The
		// description puts amount*rate/100 in front of the product name. A zero or negative amount
		// is sent as 0F with only the name.
		if (sdkpayinfo.getAmount()>0) {
		// 获取支付描述
		String desc = (sdkpayinfo.getAmount()*sdkpayinfo.getRate()/100)+sdkpayinfo.getProductName();
	    AnzhiUserCenter.getInstance().pay(activity, 0, sdkpayinfo.getAmount()/100F, desc, mmloginId);// 支付
		}else{
		AnzhiUserCenter.getInstance().pay(activity,0, 0F, sdkpayinfo.getProductName(), mmloginId);// 支付
	     }
	}
	
	@Override
	public void submitExtendsData(Activity activity, SYFusionSdkGameData gamedata) {
		if (!TextUtils.isEmpty(userId)) {
			TaskExecutor.getInstance().execute(new ActivityGameDataTask(this, activity, gamedata));
		}
		
	}




	@Override
	public void setResumed(Activity activity, boolean resumed) {
		if (resumed) {
			AnzhiUserCenter.getInstance().showFloaticon();
		} else {
			AnzhiUserCenter.getInstance().dismissFloaticon();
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
		// Logs out first so a second call to switchAccount starts a new session instead of reusing the
		// old one.
		AnzhiUserCenter.getInstance().logout(activity);
		doLogin(activity);
	}

	@Override
	public boolean showPersonView(Activity activity) {
		AnzhiUserCenter.getInstance().viewUserInfo(activity);
		return true;
	}

	@Override
	public void onRelease(Activity activity) {
		AnzhiUserCenter.getInstance().gameOver(activity);

	}

	@Override
	public boolean logout(Activity activity) {
		// Only asks the SDK to log out; userId is cleared and logoutCallBack fires later, when
		// onCallback receives key_logout.
		AnzhiUserCenter.getInstance().logout(activity);
		return true;
	}

	/**
	 * 初始化结果通知
	 */
	public void ininSdkCallcack() {
		// Reports INIT_SUCCESS unconditionally and relies on initSdk having already stored
		// callBack.
		callBack.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
		
	}

	/**
	 * 结果返回
	 */
	public void onCallback(CPInfo cpInfo, String loginResource) {
		// Dispatches the SDK's JSON on callback_key. For key_pay, codes 200 and 201 mean success
		// and any other code, such as 500, means PAY_FAIL. key_logout clears userId, and key_login
		// keeps the uid only on code 200. Unknown keys are ignored, and malformed JSON is only
		// printed, so no callback fires.
		try {
			JSONObject loginResObj = new JSONObject(loginResource);
			String key = loginResObj.optString("callback_key");
			Logger.log("callback_key=" + key);
			if ("key_pay".equals(key)) {
				int code = loginResObj.optInt("code");

				if ((code != 200)&& (code != 201)) {
					callBack.payCallBack("充值未完成", SYFuSionSDKState.PAY_FAIL);
				} else {

					callBack.payCallBack("充值成功", SYFuSionSDKState.PAY_SUCECSS);
				}

			} else if ("key_logout".equals(key)) {

				userId=null;
				callBack.logoutCallBack("已退出账户", SYFuSionSDKState.LOGOUT_SUCCESS);

			} else if ("key_login".equals(key)) {
				int code = loginResObj.optInt("code");
				String sid = loginResObj.optString("sid");
				// userId is kept only for a successful login.
				userId = code == 200 ? loginResObj.optString("uid") : null;

				if (code == 200) {
					LoginHelper.showLoginSuccess(activity, userId
							+ "", "", sid, payType, callBack);
					
				} else {
					LoginHelper.callLoginCallBack("登录失败",
							SYFuSionSDKState.LOGIN_FAIL, callBack);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}



}
