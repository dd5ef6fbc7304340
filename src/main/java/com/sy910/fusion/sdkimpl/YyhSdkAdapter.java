/*
 * Connects the fusion layer to the Yyh SDK. initSdk reads four meta-data values into config,
 * builds a CPInfo from them, starts the SDK and opens its splash, then reports success. Login,
 * switching and payment each pass a listener that reports back through callback. Data reports and
 * order building are gated on the role id rather than on a login, and the role id is also the
 * order's uid. doPay needs a numeric product id and the order id from buildPayOrder.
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
import com.yyh.sdk.CPInfo;
import com.yyh.sdk.PayParam;
import com.yyh.sdk.YYHSDKAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class YyhSdkAdapter implements PlatformSdk {

    /**
     * Holds the app id, app key, pay id and pay key, in that order, once initSdk has read them;
     * buildCpInfo reads all four.
     */
    public static String[] config = new String[4];

    Activity activity;

     SYFuSionSdkCallBack callback;
     int channelId = SYFuSionSDKPlatform.SDK_YYH;
     /**
      * Set by YyhLoginListener on a login or an account switch.
      */
     String userName;
    private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_YYH;

    @Override
    public void doLogin(Activity activity) {
        this.activity = activity;
        YYHSDKAPI.login(this.activity, new YyhLoginListener(this));
    }

    @Override
    public void initSdk(Activity activity, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;


        // A null return means the meta-data could not be read in full, and init fails before the
        // SDK is touched.
        config = AppInfoUtil.getMetaData(activity, "SYSDK_APPID", "SYSDK_APPKEY", "SYSDK_PAY_ID", "SYSDK_PAY_PRIVATEKEY");
        if (config == null) {
          callback.initCallBack("初始化失败,参数缺失",SYFuSionSDKState.INIT_FAIL);
        } else {
            CPInfo cpInfo = buildCpInfo(initInfo.isLandScape());
            YYHSDKAPI.initSDKAPI(this.activity, cpInfo, new YyhInstallListener(this));
            // The splash opens right after SDK init, and success is reported without waiting for
            // it to finish.
            YYHSDKAPI.openSplash(this.activity, new YyhSplashListener(this));
            callback.initCallBack("初始化成功",SYFuSionSDKState.INIT_SUCCESS);
              }
    }

    @Override
    public void switchAccount(Activity activity) {
        // Switching opens the same login flow, whose listener also receives onSwitchAccount.
        doLogin(activity);
    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData gameData) {
        // Data is queued only when the game data carries a role id.
        if (!TextUtils.isEmpty(gameData.getRoleId()))
            TaskExecutor.getInstance().execute(new GameDataSubmitTask(this, activity, gameData));
    }

    @Override
    public void onRelease(Activity activity) {
        YYHSDKAPI.onDestroy(activity);
    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gameData) {
        this.activity = activity;
        if (!TextUtils.isEmpty(gameData.getRoleId()))
            TaskExecutor.getInstance().execute(new YyhGameDataReportTask(this, gameData));

    }

    @Override
    public String buildPayOrder(SYFusionSdkPayInfo payInfo, Activity activity) {

        String result = null;
        // Returns "0" without a role id, game_order_id when result is 1, and null otherwise; the
        // role id is also the uid.
        if (TextUtils.isEmpty(payInfo.getRoleId()))
            result = "0";
        else {
            payInfo.setUid(payInfo.getRoleId());
            String json = SdkApiClient.getInstance(activity).generateOrder(payInfo, channelId, sdkVersion);
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject != null) {
                        int code = jsonObject.optInt("result");

                        if (1 == code) {
                            result = jsonObject.optString("game_order_id");
                        } else {
                            Logger.log("ordermsg = " + jsonObject.optString("message"));
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }

    @Override
    public void doPay(Activity activity, SYFusionSdkPayInfo payInfo) {
        this.activity = activity;
        PayParam payParam = new PayParam();
        // The amount goes to the SDK unchanged, with the fusion order id as the external order
        // number.
        payParam.price = payInfo.getAmount();
        payParam.exorderno = payInfo.getOrderId();
        payParam.cpprivateinfo = AppInfoUtil.getGameId(activity) + "|" + payInfo.getOrderId();
        try {
            // The product id must be an integer string; otherwise the payment fails at once and
            // the SDK is never called.
            payParam.waresid = Integer.valueOf(payInfo.getProductId());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("商品编码有错");
            callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
            return;
        }
        // Each payment is for a single item.
        payParam.quantity = 1;
        YYHSDKAPI.pay(this.activity, new YyhPayListener(this), payParam);
    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {
        if (resumed) {
            YYHSDKAPI.onResume(activity);
        } else {
            YYHSDKAPI.onPause(activity);
        }
    }

    /**
     * Reads all four config entries, so it must follow a successful meta-data read in initSdk.
     */
    CPInfo buildCpInfo(boolean isLand) {
        CPInfo cpInfo = new CPInfo();

        cpInfo.appid = config[0];
        cpInfo.appkey = config[1];
        cpInfo.payid = config[2];
        cpInfo.paykey = config[3];
        if (isLand) {
            cpInfo.isLand = true;
        } else {
            cpInfo.isLand = false;
        }
        cpInfo.yyhdou = "syfusion_yyh_order";

        cpInfo.notifyUrl = "http://pay.example/index.php?f=yingyonghui&c=payCallBack";

        return cpInfo;

    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }

    @Override
    public boolean showPersonView(Activity activity) {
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

}
