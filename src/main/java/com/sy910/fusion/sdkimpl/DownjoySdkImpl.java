/*
 * Adapts the Downjoy SDK to the PlatformSdk interface. initSdk reads four meta-data values into
 * appConfig and builds the Downjoy instance. doLogin, doPay, showPersonView and logout call that
 * instance directly, so initSdk must have succeeded first. Login, pay, switch and logout results
 * arrive through listener classes that update userId and call the stored callback. buildPayOrder
 * and the two report methods act only while userId is set.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.text.TextUtils;

import com.downjoy.Downjoy;
import com.sy910.fusion.dao.PlatformSdk;
import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFuSionSDKPlatformVersion;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.net.TaskExecutor;
import com.sy910.fusion.utils.AppInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.utils.Logger;

public class DownjoySdkImpl implements PlatformSdk {
	Activity activity;
	Downjoy downjoy;
	String userId;
	SYFuSionSdkCallBack callBack;
	int gameType = SYFuSionSDKPlatform.SDK_DANGLE;
	private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_DANGLE;
	/**
	 * Static and shared across instances, and replaced by initSdk. Indices 2, 0, 3 and 1 are
	 * passed in that order to Downjoy.getInstance.
	 */
	public static String[] appConfig = new String[4];

	@Override
	public String buildPayOrder(SYFusionSdkPayInfo info, Activity activity) {
		String orderid = null;
		// With no user there is no server order and "0" is returned. An empty reply, a result
		// other than 1 or unparseable JSON gives null.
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

		downjoy.openLoginDialog(activity, new DownjoyLoginListener(this));
	}

	@Override
	public void submitRoleLoginData(Activity activity,
			SYFusionSdkGameData sdkGameData) {
		this.activity = activity;

		if(!TextUtils.isEmpty(userId)){
			TaskExecutor.getInstance().execute(new UploadGameDataTask(this, sdkGameData));
		}

	}

	@Override
	public void initSdk(Activity activity, SYFusionSdkInitInfo initInfo,
			SYFuSionSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;

		appConfig =  AppInfoUtil.getMetaData(activity, "SYSDK_APPID", "SYSDK_APPKEY", "SYSDK_CPID", "SYSDK_ServerSeqNum");
		// Unlike CoolPadSdkImpl, only a null array is checked before indices 0 to 3 are read.
		if(appConfig == null){
			this.callBack.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
		} else{
			downjoy = Downjoy.getInstance(activity,appConfig[2], appConfig[0],appConfig[3],appConfig[1]);
			// 用户登录后显示当乐图标
			downjoy.showDownjoyIconAfterLogined(true);
			// 当乐图标初始显示位置
			downjoy.setInitLocation(7);
			// 切换账号时不重启游戏
			downjoy.setRestartOnSwitchAccount(false);
			this.callBack.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
		}
	}

	@Override
	public void doPay(Activity activity, SYFusionSdkPayInfo payInfo) {
		this.activity = activity;
		String privateInfo = AppInfoUtil.getGameId(activity) + "|" + payInfo.getOrderId();
		// The amount is divided by 100 before it is passed, and privateInfo packs gameId|orderId.
		downjoy.openPaymentDialog(activity, payInfo.getAmount() / 100, payInfo.getProductName(), privateInfo, new DownjoyPayListener(this));

	}



	@Override
	public void setResumed(Activity activity,boolean resumed) {
		if(downjoy != null){
			if(resumed){
				// Uses the Downjoy singleton accessor, relying on the instance built in initSdk;
				// the field only serves as a sign that init ran.
				Downjoy.getInstance().resume(activity);
			} else{
				Downjoy.getInstance().pause();
			}
		}
	}

	@Override
	public void setDebugMode(boolean isDeveloping) {
	}

	@Override
	public boolean onExit(Activity activity) {
		return false;
	}

	@Override
	public void submitExtendsData(Activity activity, SYFusionSdkGameData sdkGameData) {
		if(!TextUtils.isEmpty(userId)){
			TaskExecutor.getInstance().execute(new RoleDataReportTask(this, activity, sdkGameData));
		}
	}

	@Override
	public boolean getAntiAddiction(Activity activity) {
		return false;
	}

	@Override
	public void switchAccount(Activity activity) {
		if(downjoy != null){
			// Switching is done by logging out. On success, DownjoySwitchLogoutListener clears
			// userId and starts a new login.
			Downjoy.getInstance().logout(activity, new DownjoySwitchLogoutListener(this));
		}
	}

	@Override
	public boolean showPersonView(Activity activity) {
		// Member center events go to DownjoySwitchListener, and this method always reports that a
		// personal view was shown.
		downjoy.openMemberCenterDialog(activity, new DownjoySwitchListener(this), false);
		return true;
	}

	@Override
	public void onRelease(Activity activity) {
		if(downjoy != null){
			downjoy.destroy();
		}
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		downjoy.logout(this.activity, new DownjoyLogoutListener(this));
		return true;
	}



}
