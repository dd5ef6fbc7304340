/*
 * Adapts the Mumayi payment center to the PlatformSdk interface. initSdk must succeed first: it
 * reads the app credentials, initialises the PaymentCenterInstance and registers
 * MumayiLoginListener and MumayiTradeListener, which write back onto this object and call its
 * stored callback. Login, the user centre and payment go through centerInstance and userCenter,
 * while logout and account switching go through AccountFactory. The uid field, filled by a
 * successful login in MumayiLoginListener, gates the data-report and order methods.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mumayi.paymentcenter.business.factory.AccountFactory;
import com.mumayi.paymentcenter.ui.PaymentCenterInstance;
import com.mumayi.paymentcenter.ui.PaymentUsercenterContro;
import com.mumayi.paymentcenter.util.PaymentUserInfoUtil;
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

public class MumayiSdkImpl implements PlatformSdk {
	public static String[] sdkParams = new String[2];
	Activity activity;
	SYFuSionSdkCallBack callback;
	int channelType = SYFuSionSDKPlatform.SDK_MUMAYI;
	private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_MUMAYI;
	private PaymentCenterInstance centerInstance = null;
	PaymentUsercenterContro userCenter = null;
	/**
	 * Bound to the main looper in the constructor, so messages the login listener posts are
	 * handled on the UI thread.
	 */
	Handler handler;
	/**
	 * Empty until login; submitExtendsData, submitRoleLoginData and buildPayOrder check it with
	 * TextUtils.isEmpty first.
	 */
	String uid;
	
	public MumayiSdkImpl(){
		handler = new LoginHandler(this, Looper.getMainLooper());
	}
	
	@Override
	public void initSdk(Activity activity, SYFusionSdkInitInfo info, SYFuSionSdkCallBack sy910Callback) {
		this.activity = activity;
		this.callback = sy910Callback;
        String[] mumayiinfo = AppInfoUtil.getAppCredentialsWithIntId(activity);
        // A null result stops with INIT_FAIL before centerInstance and userCenter are set, so
        // doLogin, onRelease and doPay need a successful init.
        if (mumayiinfo == null) {
            callback.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
            return;
        }
         centerInstance = PaymentCenterInstance.getInstance(activity);
        // Index 1 of the credentials is the key passed to initial; index 0 is not used here.
        centerInstance.initial(activity, mumayiinfo[1], AppInfoUtil.getAppName(activity));//key,appname
        centerInstance.setTestMode(false);
        // Listeners are registered before INIT_SUCCESS is reported, so login and trade results can
        // reach this object as soon as the game reacts to it.
        centerInstance.setListeners(new MumayiLoginListener(this));//设置登陆监听
        userCenter = centerInstance.getUsercenterApi();
        centerInstance.setTradeListener(new MumayiTradeListener(this));//设置支付回调监听
        callback.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
	}

	@Override
	public void switchAccount(final Activity activity) {
		this.activity = activity;
		String name = PaymentUserInfoUtil.getInstance(activity).getUserName();
		AccountFactory accountFactory = AccountFactory.createFactory(activity);
		// Switching account logs out the current Mumayi user; the rest happens in
		// MumayiSwitchAccountCallback.
		accountFactory.loginOut(name, new MumayiSwitchAccountCallback(this));
	}
	
	@Override
	public void doLogin(Activity activity) {
		// The outcome arrives later in MumayiLoginListener.onLoginFinish.
		centerInstance.findUserData();
	}

	@Override
	public boolean onExit(Activity activity) {
		// Always returns false; no exit dialog is shown from here.
		return false;
	}

	@Override
	public void onRelease(Activity activity) {
		userCenter.finish();
	}

	@Override
	public boolean getAntiAddiction(Activity activity) {
		return false;
	}

	@Override
	public void doPay(Activity activity, SYFusionSdkPayInfo payInfo) {
		this.activity = activity;
		
		// The amount is held in hundredths: for amount 600, divide gives 6.0, which is formatted
		// with the pay rate and put in front of the product name.
		String currency = AmountUtils.formatAmount(AmountUtils.divide(payInfo.getAmount(), 100.0), payInfo.getRate());
		String productName = currency + payInfo.getProductName();
		// The extern value joins game id and fusion order id with a pipe, so game id 12 and order
		// A1 give 12|A1.
		String mExtern = AppInfoUtil.getGameId(this.activity) + "|" +payInfo.getOrderId();
		// The price argument is the divided amount as text, so amount 600 is sent as 6.0.
		userCenter.pay(activity, payInfo.getServerName()+"", payInfo.getRoleName()+"",productName, AmountUtils.divide(payInfo.getAmount(), 100.0)+"", mExtern);
	}

	@Override
	public void submitExtendsData(Activity activity, SYFusionSdkGameData gameData) {
		// While no user is logged in the report is dropped with no callback.
		if (TextUtils.isEmpty(uid)) {
			return;
		}
		// The task gets the activity passed to this call, not the stored one.
		TaskExecutor.getInstance().execute(new ExtendInfoTask(this,activity, gameData));
	}

	@Override
	public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gameData) {
		// The activity is stored even when the report is then skipped for lack of a uid.
		this.activity = activity;
		if (TextUtils.isEmpty(uid)) {
			return;
		}
		TaskExecutor.getInstance().execute(new GameDataTask(this,gameData));
	}

	@Override
	public boolean showPersonView(Activity activity) {
		boolean isSwitch = false;
		// Before a successful initSdk, centerInstance is null and false is returned without
		// opening the user centre.
		if (centerInstance != null) {
			centerInstance.setSkin(0);
			userCenter.go2Ucenter();
			isSwitch = true;
		}
		return isSwitch;
	}
	
	@Override
	public boolean logout(Activity activity) {
		// Logs the current user out and always returns true.
		String name = PaymentUserInfoUtil.getInstance(activity).getUserName();//获取登陆账号
		AccountFactory accountFactory = AccountFactory.createFactory(activity);
		// The call returns before LogoutCallback receives the outcome.
		accountFactory.loginOut(name, new LogoutCallback(this));
		return true;
	}

	@Override
	public String buildPayOrder(SYFusionSdkPayInfo data, Activity activity) {
		// The result is "0" when no user is logged in, the server's game_order_id when result is
		// 1, and null when the response is empty, unparsable or carries another result.
		String orderId = null;
		if (TextUtils.isEmpty(uid)) {
			orderId = "0";
		} else {
			// The uid is set on the pay info before generateOrder so the order request carries it.
			data.setUid(uid);
			String devRet = SdkApiClient.getInstance(activity).generateOrder(data, channelType, sdkVersion);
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
