/*
 * Adapts PlatformSdk calls to the GamePlatform and GamePayer SDK classes. initSdk must succeed
 * first: it reads the app key, creates platform and payer, and stores the activity and callback
 * that the listeners and tasks read back. Login and switch both go through
 * GamePlatform.loginAccount with GioneeLoginListener, which fills uid. Paying takes two steps:
 * buildPayOrder gets an order number and time from the server and writes the time into the pay
 * info, then doPay hands both to GamePayer.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.text.TextUtils;

import com.gionee.gamesdk.GamePayer;
import com.gionee.gamesdk.GamePlatform;
import com.gionee.gamesdk.OrderInfo;
import com.gionee.gsp.GnEFloatingBoxPositionModel;
import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFuSionSDKPlatformVersion;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.net.TaskExecutor;
import com.sy910.fusion.dao.PlatformSdk;
import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.Logger;
import com.sy910.fusion.utils.LoginHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GioneeSdkImpl implements PlatformSdk {
    private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_JINLI;
    /**
     * Sent as the channel id with orders, reports and login results.
     */
    int gameId = SYFuSionSDKPlatform.SDK_JINLI;
    Activity activity;
    SYFuSionSdkCallBack callBack;
    String uid;
    protected GamePlatform platform;


    private GamePayer payer;


    /**
     * Static so doPay can put the key read in initSdk on every order; it stays null until initSdk
     * runs.
     */
    public static String appKey = null;

    @Override
    public String buildPayOrder(SYFusionSdkPayInfo payInfo, Activity activity) {
        String orderId = null;
        if(TextUtils.isEmpty(this.uid)){
            return "0";
        }
        payInfo.setUid(this.uid);
        // A zero or negative amount skips the server call and returns null.
        if (payInfo.getAmount() > 0) {

            // Integer math: amount 600 and rate 10 give 600*10/100 = 60, sent as "60" plus the
            // product name; remainders are dropped.
            int amount=payInfo.getAmount()*payInfo.getRate()/100;
            String rawProductInfo=amount+payInfo.getProductName();

            String ordermsg = SdkApiClient.getInstance(activity).generateChannelOrder(payInfo, gameId,
                    sdkVersion, "jinli", rawProductInfo);
            if (TextUtils.isEmpty(ordermsg)) {
                return null;
            }
            try {
                JSONObject jsonObject = new JSONObject(ordermsg);
                if (jsonObject != null) {
                    if (1 == jsonObject.optInt("result")) {
                        // The order time is kept on payInfo because doPay later sends it as the
                        // submit time with the same order number.
                        payInfo.setOrderTime(jsonObject.optString("order_time"));
                        orderId = jsonObject.optString("out_order_no");
                    } else {
                        Logger.log("ordermsg = " + jsonObject.optString("message"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderId;
    }

    @Override
    public void doLogin(Activity activity) {
        this.activity=activity;
        // platform is null when initSdk failed or never ran, so login fails at once instead of
        // throwing.
        if (platform == null) {
            LoginHelper.callLoginCallBack("登陆失败", SYFuSionSDKState.LOGIN_FAIL, callBack);
            return;
        }
        platform.loginAccount(111, true, new GioneeLoginListener(this));
    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData data) {
        this.activity=activity;
        if(!TextUtils.isEmpty(uid)){
            TaskExecutor.getInstance().execute(new SubmitDataTask(this,data));
        }
    }

    @Override
    public void initSdk(Activity activity, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack m_callBack) {
        this.activity=activity;
        this.callBack = m_callBack;
        appKey= AppInfoUtil.getAppKey(activity);
        if(TextUtils.isEmpty(appKey)){
            callBack.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
            return;
        }
        platform = GamePlatform.getInstance(this.activity);
        platform.setFloatingBoxOriginPosition(GnEFloatingBoxPositionModel.LEFT_TOP);
        platform.init(appKey);

        payer = new GamePayer(activity);
        callBack.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
    }

    @Override
    public void doPay(Activity activity, SYFusionSdkPayInfo payInfo) {
        this.activity=activity;
        OrderInfo orderInfo = new OrderInfo();
        // These values come from buildPayOrder, so it must have returned an order for this payInfo
        // first.
        orderInfo.setApiKey(appKey);
        orderInfo.setOutOrderNo(payInfo.getOrderId());
        orderInfo.setSubmitTime(payInfo.getOrderTime());
        try {
            // If initSdk never created payer, this call throws inside the try and the catch
            // reports PAY_FAIL.
            payer.pay(orderInfo, new GioneePayCallBack(this,payer));
        } catch (Exception e) {
            e.printStackTrace();
            callBack.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
        }
    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {
        // Only resume is forwarded to the payer; pause does nothing here.
        if (payer != null) {
            if (resumed) {
                if(payer != null){
                    payer.onResume();
                }
            }
        }
    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData data) {
        if(!TextUtils.isEmpty(uid)){
            TaskExecutor.getInstance().execute(new SubmitDataActivityTask(this,activity,data));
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
        this.activity=activity;
        // Switching reuses plain login, so its result arrives as a login callback, not a switch
        // callback.
        doLogin(activity);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void onRelease(Activity activity) {
        if (payer != null) {
            payer.onDestroy();
        }

    }

    @Override
    public boolean logout(Activity mContext) {
        return false;
    }

}
