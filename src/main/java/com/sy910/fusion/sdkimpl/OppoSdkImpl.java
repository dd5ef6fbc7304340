/*
 * Adapts PlatformSdk calls onto GameCenterSDK. initSdk reads three meta-data values into the
 * static appConfig, builds OppoSettings from entries 1 and 2, sets the static GameCenterSettings
 * flags and reports INIT_SUCCESS immediately. Login, re-login and floating-sprite switches each
 * end in a callback chain that fetches user info, stores the id in uid and passes the token to
 * LoginHelper. Payments go through OppoPayCallback, and data reports through the OppoGameDataTask
 * and OppoExtendInfoTask runnables. Those helpers read the shared callBack, activity and uid
 * fields, so initSdk must have set callBack before any of them fires.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.text.TextUtils;

import com.nearme.gamecenter.open.api.FixedPayInfo;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.GameCenterSettings;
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

import org.json.JSONException;
import org.json.JSONObject;

public class OppoSdkImpl implements PlatformSdk {

    /**
     * Channel id and SDK version sent with order requests; the channel id is also read by the
     * report tasks and the user-info callbacks.
     */
    int channelId = SYFuSionSDKPlatform.SDK_OPPO;
    private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_OPPO;
    SYFuSionSdkCallBack callBack;
    Activity activity;
    /**
     * Set by the user-info callbacks after a login or switch; while it is empty or null,
     * buildPayOrder returns "0" and the report methods do nothing.
     */
    String uid;
    /**
     * Replaced by initSdk with the meta-data result; only entries 1 and 2 are read in this class.
     */
    public static String[] appConfig = new String[3];

    @Override
    public void doLogin(Activity activity) {
        // The current context is set before doLogin is called, and OppoLoginCallback keeps the
        // same activity for the user-info request that follows.
        GameCenterSDK.setmCurrentContext(activity);
        GameCenterSDK.getInstance().doLogin(new OppoLoginCallback(this, activity), activity);
    }

    @Override
    public String buildPayOrder(SYFusionSdkPayInfo info, Activity activity) {
        // Same result rules as the other adapters: "0" with no uid, game_order_id when result is
        // 1, otherwise null.
        String orderId = null;
        if (TextUtils.isEmpty(uid)) {
            orderId = "0";
        } else {
            info.setUid(uid);
            String respStr = SdkApiClient.getInstance(activity).generateOrder(info, channelId, sdkVersion);
            if (!TextUtils.isEmpty(respStr)) {
                try {
                    JSONObject respObj = new JSONObject(respStr);
                    if (respObj != null) {
                        int result = respObj.optInt("result");
                        if (1 == result) {
                            orderId = respObj.optString("game_order_id");
                        } else {
                            String msg = respObj.optString("message");
                            Logger.log("ordermsg = " + msg);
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
    public void initSdk(Activity activity, SYFusionSdkInitInfo info, SYFuSionSdkCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
        // A null result reports INIT_FAIL and skips all SDK setup; otherwise entries 1 and 2
        // become the key and secret in OppoSettings.
        appConfig = AppInfoUtil.getMetaData(activity, "SYSDK_APPID", "SYSDK_APPKEY", "SYSDK_PAY_PRIVATEKEY");
        if (appConfig == null) {
            callBack.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
        } else {
            OppoSettings mSettings = new OppoSettings(this, appConfig[1], appConfig[2]);
            if (info.isLandScape()) {
                // Static settings, assigned before GameCenterSDK.init is called.
                GameCenterSettings.isOritationPort = false;
            } else {
                GameCenterSettings.isOritationPort = true;
            }
            //游戏中心接口是否debug模式
            GameCenterSettings.isDebugModel = info.isDebug();
            GameCenterSettings.proInnerSwitcher = true;
            //游戏中心sdk初始化
            GameCenterSDK.init(mSettings, activity);
            // Success is reported right after init is called, without waiting for any result from
            // GameCenterSDK.
            callBack.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
        }
    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {
        if (resumed) {
            // On resume, the sprite is shown with SpriteSwitchCallback, which treats success as an
            // account switch; on pause, the sprite is dismissed.
            GameCenterSDK.getInstance().doShowSprite(new SpriteSwitchCallback(this), activity);
        } else {
            GameCenterSDK.getInstance().doDismissSprite(activity);
        }

    }

    @Override
    public void doPay(Activity activity, SYFusionSdkPayInfo info) {
        this.activity = activity;
        // Amount divided by 100, times the rate, prefixed to the product name; for example, amount
        // 600 at rate 10 gives "60" followed by the name. The same count goes to setGoodsCount.
        String productDesc = (info.getAmount() / 100 * info.getRate()) + info.getProductName();
        String extInfo = AppInfoUtil.getGameId(activity) + "|" + info.getOrderId();
        FixedPayInfo payInfo = new FixedPayInfo(info.getOrderId(), extInfo, info.getAmount());
        payInfo.setProductDesc(productDesc);
        payInfo.setProductName(info.getProductName());
        payInfo.setCallbackUrl("http://fusionsdk.example/index.php?f=oppo&c=payCallBack");
        payInfo.setGoodsCount(info.getAmount() / 100 * info.getRate());
        //支付接口
        GameCenterSDK.getInstance().doFixedKebiPayment(new OppoPayCallback(this), payInfo, activity);
    }

    @Override
    public void switchAccount(Activity activity) {
        // Switching goes through doReLogin; ReLoginCallback fetches the new user and sends the
        // switch result.
        GameCenterSDK.getInstance().doReLogin(new ReLoginCallback(this, activity), activity);
    }

    @Override
    public void onRelease(Activity activity) {
    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gameData) {
        this.activity = activity;
        // Skipped when no user is logged in; OppoGameDataTask reports player info and then calls
        // submitExtendInfo from the executor thread.
        if (!TextUtils.isEmpty(uid)) {
            //开启线程请求
            TaskExecutor.getInstance().execute(new OppoGameDataTask(this, gameData));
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

    @Override
    public void setDebugMode(boolean isDebug) {
    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData gameData) {
        // Passes the activity straight to the task without storing it in this.activity.
        if (!TextUtils.isEmpty(uid)) {
            //开启线程请求
            TaskExecutor.getInstance().execute(new OppoExtendInfoTask(this, activity, gameData));
        }
    }

    /**
     * Builds a query-style string; for example, game id 7, server "S1", role "Hero" and level 3
     * give gameId=7&service=S1&role=Hero&grade=3.
     */
    public void submitExtendInfo(Activity activity, SYFusionSdkGameData gameData) {
        // Uses this.activity for the game id but the argument activity for the SDK call;
        // submitRoleLoginData sets both to the same activity.
        String extendInfo = "gameId=" + AppInfoUtil.getAppId(this.activity) + "&service=" + gameData.getServceName() + "&role=" + gameData.getRoleName() + "&grade=" + gameData.getRoleLevel();
        GameCenterSDK.getInstance().doSubmitExtendInfo(new ExtendInfoCallback(this), extendInfo, activity);
    }
}
