/*
 * Adapts the fusion layer's PlatformSdk calls onto BDGameSDK. initSdk reads the app credentials,
 * configures and starts BDGameSDK, and creates the analytics and ad-page objects that the
 * lifecycle methods later drive. Login, session-loss and account-switch results arrive through
 * response objects that are handed this instance, so they share its callBack, activity and uid
 * fields. uid gates order building and data reporting: while it is empty, buildPayOrder returns
 * "0" and both report methods do nothing. initSdk must run first, because setResumed, onRelease
 * and stopAdPage use adPage and analytics directly.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.platformsdk.PayOrderInfo;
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

public class BaiduSdkImpl implements PlatformSdk {

    /**
     * Channel id and SDK version string sent with every order request in buildPayOrder.
     */
    int channelId = SYFuSionSDKPlatform.SDK_BAIDUZHUSHOU;
    private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_BAIDU;
    SYFuSionSdkCallBack callBack;
    Activity activity;
    /**
     * Not assigned in this class; empty or null means no logged-in user for buildPayOrder,
     * submitRoleLoginData and submitExtendsData.
     */
    String uid;
    public static String[] appConfig = new String[2];
    public ActivityAnalytics analytics;
    /**
     * Static so stopAdPage can reach it without an instance; it holds the page created by the most
     * recent successful initSdk.
     */
    public static ActivityAdPage adPage;


    /**
     * Requires initSdk to have created adPage first.
     */
    public static void stopAdPage() {
        adPage.onStop();
    }

    /**
     * 注册会话失效的回调
     */
    final void registerSessionListener() {
        // The listener receives this instance so it can reach the shared callBack, activity and
        // uid.
        BDGameSDK.setSessionInvalidListener(new BaiduSessionInvalidResponse(this));
    }

    @Override
    public void doLogin(Activity context) {
        BDGameSDK.login(new BaiduLoginResponse(this));
    }

    @Override
    public String buildPayOrder(final SYFusionSdkPayInfo info, final Activity activity) {
        // Result is "0" when no user is logged in, and the game_order_id when the response's
        // result field is 1. It is null when the response is empty or not JSON, or when result is
        // anything else (including missing, which optInt reads as 0); the message is then only
        // logged. Example: {"result":1,"game_order_id":"A9"} yields "A9", while {"result":0}
        // yields null.
        String orderId = null;

        if (TextUtils.isEmpty(uid)) {
            orderId = "0";
        } else {
            info.setUid(uid + "");

            // Direct call on the caller's thread, so buildPayOrder does not return until
            // generateOrder does.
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
        // Index 0 must be the numeric app id, because Integer.valueOf throws NumberFormatException
        // on anything else; index 1 is the app key. A null array reports INIT_FAIL and leaves
        // BDGameSDK uninitialized.
        String[] credentials = AppInfoUtil.getAppCredentialsWithIntId(activity);
        if (credentials == null) {
            callBack.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
        } else {
            //baidu游戏SDK初始化
            BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
            mBDGameSDKSetting.setAppID(Integer.valueOf(credentials[0]));
            mBDGameSDKSetting.setAppKey(credentials[1]);
            mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
            if (info.isLandScape()) {
                mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
            } else {
                mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
            }
            // Unlike the failure branch, this method sends no init result itself;
            // BaiduInitCallback receives this instance and its callBack.
            BDGameSDK.init(activity, mBDGameSDKSetting, new BaiduInitCallback(this));
            //初始化
            analytics = new ActivityAnalytics(activity);
            adPage = new ActivityAdPage(activity, new BaiduAdListener(this));
            BDGameSDK.setSuspendWindowChangeAccountListener(new BaiduSwitchAccountResponse(this));

        }
    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {
        if (resumed) {
            adPage.onResume();
            analytics.onResume();
        } else {
            adPage.onPause();
            analytics.onPause();
        }
    }

    @Override
    public void onRelease(Activity activity) {
        adPage.onDestroy();
        BDGameSDK.destroy();
    }


    @Override
    public void doPay(Activity activity, SYFusionSdkPayInfo info) {
        this.activity = activity;
        // Joins the game id and order id with a pipe; for example, game 12 and order "A9" give
        // "12|A9".
        String extInfo = AppInfoUtil.getGameId(activity) + "|" + info.getOrderId();
        PayOrderInfo order = new PayOrderInfo();
        order.setCooperatorOrderSerial(info.getOrderId());
        order.setProductName(info.getProductName());
        // Amounts of 100 or more are passed as the cent total. Below 100, the total is set to 0
        // and only the rate is passed. For example, amount 600 sends 600 cents, while amount 50
        // sends 0 together with the rate.
        if (info.getAmount() >= 100) {
            order.setTotalPriceCent(info.getAmount());
        } else {
            //该值为1元等于多少游戏币
            order.setTotalPriceCent(0);
            order.setRatio(info.getRate());
        }
        order.setExtInfo(extInfo);
        //百度支付
        BDGameSDK.pay(order, null, new BaiduPayResponse(this));
    }

    @Override
    public void switchAccount(Activity activity) {
        // Logs out, then reuses doLogin, so the new account's result comes back through a fresh
        // BaiduLoginResponse; uid is not cleared here.
        BDGameSDK.logout();
        doLogin(activity);
    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gameData) {
        this.activity = activity;
        // Skipped silently when no user is logged in; the report runs on TaskExecutor rather than
        // on the calling thread.
        if (!TextUtils.isEmpty(uid)) {
            //开启线程请求
            TaskExecutor.getInstance().execute(new BaiduGameDataReportTask(this, gameData));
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
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        // Returns true immediately after asking BDGameSDK to log out; uid is left unchanged.
        BDGameSDK.logout();
        return true;
    }

    @Override
    public void setDebugMode(boolean isDebug) {
    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData gameData) {
        // Unlike submitRoleLoginData, this passes the activity to the task and does not store it
        // in this.activity.
        if (!TextUtils.isEmpty(uid)) {
            //开启线程请求
            TaskExecutor.getInstance().execute(new BaiduGameDataSubmitTask(this, activity, gameData));
        }
    }
}
