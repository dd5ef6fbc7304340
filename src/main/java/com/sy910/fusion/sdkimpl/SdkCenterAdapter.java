/*
 * Bridges the fusion PlatformSdk interface to the SdkCenterManger singleton. initSdk reads the app
 * id and channel id from manifest metadata into gameConfig and stores the activity and fusion
 * callback. The login, switch, pay and init callback classes then read callback, activity, userId
 * and sdkVersionCode from this instance to report results. Server-side order creation and role
 * reports go through SdkApiClient, and the role reports are queued on TaskExecutor. Exit, logout,
 * personal view and anti-addiction return false without calling the SDK.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.text.TextUtils;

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
import com.sy910.sdk.SdkCenterManger;
import com.sy910.sdk.entity.SYSDKInitInfo;
import com.sy910.sdk.entity.SYSDKPayInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkCenterAdapter implements PlatformSdk {

	private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VRESION_SY;
	int sdkVersionCode = SYFuSionSDKPlatform.SDK_SY;
	/**
	 * Index 0 is the app id and index 1 the channel id; doPay reads index 0 for the callback info,
	 * which needs initSdk to have filled it.
	 */
	public String[] gameConfig = new String[2];
	/**
	 * Set by SdkCenterLoginCallback and SdkCenterSwitchAccountCallback from the uid in the SDK's
	 * result JSON.
	 */
	String userId;
	SYFuSionSdkCallBack callback;
	/**
	 * Last activity handed in by initSdk, doPay or submitRoleLoginData; the callbacks and
	 * RoleUploadTask read it later.
	 */
	Activity activity;

	@Override
	public void initSdk(final Activity context, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack callBack) {
		this.activity = context;
		this.callback = callBack;
		gameConfig = AppInfoUtil.getMetaData(context, "SYSDK_APPID", "SYSDK_ChannelId");
		if (gameConfig != null) {
			Logger.log(gameConfig[0]+gameConfig[1]);
		}
		// A null result means the metadata could not be read, so init fails at once without
		// touching SdkCenterManger.
		if (gameConfig == null) {
			this.callback.initCallBack("初始化失败,缺少参数", SYFuSionSDKState.INIT_FAIL);
		} else {
			SdkCenterManger sdkIns =  SdkCenterManger.getInstance();

			SYSDKInitInfo info = new SYSDKInitInfo();
			info.setGameId(gameConfig[0]);
			info.setChannelId(gameConfig[1]);

			// The outcome arrives asynchronously in SdkInitCallback, which reports success only
			// for code 2.
			sdkIns.init(context, info ,new SdkInitCallback(this));
		}
	}

	@Override
	public void setResumed(Activity context, boolean resumed) {
	}

	@Override
	public void switchAccount(final Activity context) {
		SdkCenterManger sdkIns =  SdkCenterManger.getInstance();
		// Account switching is routed through the relogin view, and its result arrives in
		// SdkCenterSwitchAccountCallback.
		sdkIns.showReloginView(context,new SdkCenterSwitchAccountCallback(this));

	}

	@Override
	public void doLogin(Activity context) {
		SdkCenterManger sdkIns =  SdkCenterManger.getInstance();
		// The login view is opened here rather than in a separate login method, so login results
		// arrive in SdkCenterLoginCallback.
		sdkIns.showloginView(context,new SdkCenterLoginCallback(this));
	}

	@Override
	public void onRelease(Activity context) {
		SdkCenterManger.getInstance().doRelease(context);

	}

	@Override
	public void setDebugMode(boolean isEnable) {
	}

	@Override
	public boolean onExit(Activity context) {
		return false;
	}

	@Override
	public void doPay(Activity context, SYFusionSdkPayInfo payInfo) {

		this.activity = context;
		SdkCenterManger sdkIns =  SdkCenterManger.getInstance();
		SYSDKPayInfo info = new SYSDKPayInfo();
		info.setAmount(payInfo.getAmount());
		info.setRate(payInfo.getRate());
		// Each string field is built with "" + value, so a null getter result is sent as the text
		// "null" rather than as null.
		info.setProductId(""+payInfo.getProductId());
		info.setProductName(""+payInfo.getProductName());
		info.setCpOrderId(""+payInfo.getOrderId());
		info.setRoleId(""+payInfo.getRoleId());
		info.setRoleName(""+payInfo.getRoleName());
		info.setServerId(""+payInfo.getServerId());
		info.setServerName(""+payInfo.getServerName());
		// Callback info is the app id and order id joined by '|': app 1001 and order A7 give
		// "1001|A7".
		info.setCallbackInfo(gameConfig[0]+"|"+payInfo.getOrderId());
		info.setCallbackURL("http://sdk.example/index.php?f=partner&c=payCallBack");
		sdkIns.showPayView(context,info , new SdkCenterPayCallback(this));
	}

	@Override
	public boolean showPersonView(Activity context) {

		return false;
	}

	@Override
	public boolean getAntiAddiction(Activity context) {

		return false;
	}

	@Override
	public boolean logout(Activity context) {
		return false;
	}

	@Override
	public String buildPayOrder(SYFusionSdkPayInfo payInfo, Activity act){
		String orderId =null;
		// Without a role id, no server order is made and "0" is returned; otherwise the role id is
		// also set as uid before generateOrder.
		if (TextUtils.isEmpty(payInfo.getRoleId())) {
			orderId = "0";
		} else {
			payInfo.setUid(payInfo.getRoleId());
			String infoResult = SdkApiClient.getInstance(act).generateOrder(
					payInfo, sdkVersionCode, sdkVersion);
			if (!TextUtils.isEmpty(infoResult)) {
				try {
					JSONObject rJosn = new JSONObject(infoResult);
					if (rJosn != null) {
						// Only result 1 yields an order id: {"result":1,"game_order_id":"abc"}
						// returns "abc". An empty reply, any other result or unparsable JSON
						// leaves null.
						if (1 == rJosn.optInt("result")) {
							orderId = rJosn.optString("game_order_id");
						} else {
							Logger.log("ordermsg = " + rJosn.optString("message"));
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
	public void submitRoleLoginData(Activity context, SYFusionSdkGameData gameData) {
		activity = context;
		// Role reports are skipped when the role id is empty, since the task uses it as the user
		// id.
		if(!TextUtils.isEmpty(gameData.getRoleId())){
			TaskExecutor.getInstance().execute(new RoleUploadTask(this, gameData));
		}
	}


	@Override
	public void submitExtendsData(Activity act, SYFusionSdkGameData gameData) {
		if(!TextUtils.isEmpty(gameData.getRoleId())){
			TaskExecutor.getInstance().execute(new RoleCreateTask(this, act, gameData));
		}
	}

}
