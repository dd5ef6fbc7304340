/*
 * Adapts the Umi payment SDK to the PlatformSdk interface. initSdk must run first: it stores the
 * activity and the game callback and registers UmiInitListener, UmiAccountListener and
 * UmiPayListener, which read those fields later. A successful login sets uid through
 * LoginSuccessTask, and a logout clears it; order building, reports and float-menu handling return
 * early while uid is empty. Network reports run on TaskExecutor, while SDK results are posted back
 * to the UI thread by the listeners.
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
import com.sy910.fusion.utils.AmountUtils;
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.Logger;

import net.umipay.android.FloatMenu;
import net.umipay.android.GameParamInfo;
import net.umipay.android.UmiPaySDKManager;
import net.umipay.android.UmiPaymentInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UmiPaySdkAdapter implements PlatformSdk {

    /**
     * Static, so it is shared by all instances, and initSdk replaces it as a whole; index 0 is
     * passed as the app id and index 1 as the app secret.
     */
    public static String[] appParams = new String[2];//appId和appSecret
    /**
     * Set by LoginSuccessTask and cleared by LogoutTask; empty or null means nobody is logged in.
     */
    public String uid;
    /**
     * The last activity passed in. The listener tasks and UmiRoleInfoTask read it, so it must be
     * set before they run.
     */
    Activity activity;
    /**
     * Game callback stored by initSdk; every Umi result path reports through it.
     */
    SYFuSionSdkCallBack callback;
    int channelCode = SYFuSionSDKPlatform.SDK_YOUMI;
    private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_YOUMI;

    /**
     * Asks the backend for an order id. It returns "0" when nobody is logged in, game_order_id
     * when the response has result 1, and null for an empty response, any other result, or
     * unparseable JSON. For example, {"result":1,"game_order_id":"A1"} yields "A1".
     */
    @Override
    public String buildPayOrder(SYFusionSdkPayInfo payInfo, Activity activity) {
        if (TextUtils.isEmpty(uid)) {
            return "0";
        }

        // The logged-in uid overwrites whatever uid payInfo carried before the order request is
        // made.
        payInfo.setUid(uid);

        String result = SdkApiClient.getInstance(activity).generateOrder(payInfo, channelCode, sdkVersion);

        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    int resultState = jsonObject.optInt("result");
                    if (1 == resultState) {
                        return jsonObject.optString("game_order_id");
                    } else {
                        Logger.log("ordermsg = " + jsonObject.optString("message"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public void doLogin(Activity activity) {
        UmiPaySDKManager.showLoginView(activity);
    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gameData) {
        // The activity is stored even when nothing is reported, so UmiRoleInfoTask and the
        // listener tasks use the newest one.
        this.activity = activity;
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // Runs off the UI thread on TaskExecutor; UmiRoleInfoTask reports to the backend and then
        // sets the SDK's role info.
        TaskExecutor.getInstance().execute(new UmiRoleInfoTask(this, gameData));
    }

    @Override
    public void initSdk(Activity activity, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        //设置appId和appSecret，调用初始化接口，同时设置回调接口
        appParams = AppInfoUtil.getAppCredentials(activity);
        // A null result from AppInfoUtil fails init immediately without calling the Umi SDK, so no
        // listeners are registered and no login can set uid.
        if (null == appParams) {
            this.callback.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
        } else {
            Logger.log("1");
            GameParamInfo gpi = new GameParamInfo();
            gpi.setAppId(appParams[0]);
            gpi.setAppSecret(appParams[1]);
            gpi.setTestMode(false);
            // All three listeners hold this adapter and use its activity and callback fields when
            // the SDK calls back.
            UmiPaySDKManager.initSDK(activity, gpi, new UmiInitListener(this), new UmiAccountListener(this), new UmiPayListener(this));
        }
    }

    @Override
    public void doPay(Activity activity, SYFusionSdkPayInfo payInfo) {
        this.activity = activity;
        // 调起sdk支付
        UmiPaymentInfo paymentInfo = new UmiPaymentInfo();
        // A positive amount marks the payment as a charged item (service type 1); zero or a
        // negative amount sends type 0.
        if (payInfo.getAmount() > 0) {
            paymentInfo.setServiceType(1);
        } else {
            //0,没有收费项目,1,收费项目
            paymentInfo.setServiceType(0);
        }
        // The amount is in hundredths of a yuan and is divided by 100, so 1000 is sent as 10.
        paymentInfo.setPayMoney(payInfo.getAmount() / 100);
        // The description is AmountUtils' formatting of the yuan amount and payInfo's rate,
        // followed by the product name.
        String desc = AmountUtils.formatAmount(AmountUtils.divide(payInfo.getAmount(), 100.0), payInfo.getRate()) + payInfo.getProductName();
        paymentInfo.setDesc("" + desc);
        // The same order id goes into both the trade number and the custom info.
        paymentInfo.setTradeno(payInfo.getOrderId());
        paymentInfo.setRoleGrade(payInfo.getRoleLevel() + "");
        paymentInfo.setRoleId(payInfo.getRoleId() + "");
        paymentInfo.setRoleName(payInfo.getRoleName() + "");
        paymentInfo.setServerId(payInfo.getServerId() + "");
        //业务透传参数：游戏id和游戏自己的订单id，用|分割
        paymentInfo.setCustomInfo(AppInfoUtil.getGameId(activity)+ "|" + payInfo.getOrderId());
        UmiPaySDKManager.showPayView(activity, paymentInfo);
    }

    /**
     * Shows the float menu on resume and hides it on pause, but only while someone is logged in.
     */
    @Override
    public void setResumed(Activity activity, boolean resumed) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (resumed) {
            FloatMenu.getInstance().show(activity);
        } else {
            FloatMenu.getInstance().hide(activity);
        }
    }

    @Override
    public void setDebugMode(boolean debug) {
        //没有debug调试模式
    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData gameData) {
        // Nothing is reported until a login has set uid.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        //上报角色信息
        TaskExecutor.getInstance().execute(new UmiGameDataSubmitTask(this, activity, gameData));
    }

    /**
     * Exit, anti-addiction and logout are all answered with false, and setDebugMode does nothing.
     */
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
        UmiPaySDKManager.showChangeAccountView(activity, "showChangeAccountView");
    }

    @Override
    public boolean showPersonView(Activity activity) {
        //调起账户管理界面
        UmiPaySDKManager.showAccountManageView(activity);
        return true;
    }

    /**
     * Both calls act on the FloatMenu singleton that InitSuccessTask created during init: cancel
     * first, then recycle.
     */
    @Override
    public void onRelease(Activity activity) {
        FloatMenu.getInstance().cancel(activity);
        FloatMenu.getInstance().recycle();
    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }
}
