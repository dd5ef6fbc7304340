/*
 * Bridges the fusion PlatformSdk interface to the Sogou game center SDK. The static init must run
 * first: it fetches the SogouGamePlatform singleton, reads the app id and key from metadata into
 * static fields and prepares the platform. initSdk, login, switch, pay and exit then call the
 * platform with listener classes, which report back through this instance's callback and update
 * userId. Order creation and role reports go to SdkApiClient and are gated on a non-empty userId,
 * with the reports queued on TaskExecutor.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sogou.gamecenter.sdk.SogouGamePlatform;
import com.sogou.gamecenter.sdk.bean.SogouGameConfig;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SogouAdapter implements PlatformSdk {

    /**
     * Set by SogouLoginListener and SogouSwitchListener, and cleared on switch code 1014; an empty
     * value blocks orders and role reports.
     */
    public String userId;

    private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_SOUGOU;
    int sdkVersionCode = SYFuSionSDKPlatform.SDK_SOUGOU;
    /**
     * Static, so init(Context) and adapter instances share it; index 0 is the numeric game id and
     * index 1 the app key.
     */
    public static String[] gameConfig = new String[2];
    public static SogouGamePlatform platform;

    SYFuSionSdkCallBack callback;
    Activity activity;

    public static void init(Context context) {
        platform = SogouGamePlatform.getInstance();
        gameConfig = AppInfoUtil.getMetaData(context, "SYSDK_APPID", "SYSDK_APPKEY");
        if (gameConfig != null) {
            Logger.log("gid=" + gameConfig[0]);
            SogouGameConfig config = new SogouGameConfig();
            config.devMode = false;
            // The app id must parse as an integer; otherwise Integer.valueOf throws
            // NumberFormatException and the platform is not prepared.
            config.gid = Integer.valueOf(gameConfig[0]);
            config.appKey = gameConfig[1];
            config.gameName = AppInfoUtil.getAppName(context);
            platform.prepare(context, config);
        }
    }

    @Override
    public void initSdk(Activity context, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack callBack) {
        this.activity = context;
        this.callback = callBack;
        // Null here means init(Context) found no metadata; otherwise init success or failure
        // arrives in SogouInitListener.
        if (gameConfig == null) {
            this.callback.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);

        } else {
            platform.init(activity, new SogouInitListener(this));

        }
    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {
    }

    @Override
    public void switchAccount(final Activity context) {
        // The switchAccount path performs a Sogou user switch; its result arrives in SogouSwitchListener.
        platform.switchUser(context, new SogouSwitchListener(this));
    }

    @Override
    public void doLogin(Activity context) {
        SogouGamePlatform.getInstance().login(context, new SogouLoginListener(this));
    }

    @Override
    public void onRelease(Activity context) {
        if (null != platform) {
            platform.onTerminate();

        }

    }

    @Override
    public void setDebugMode(boolean isDebug) {
    }

    @Override
    public boolean onExit(Activity activity) {
        // Returns true and hands the exit flow to the SDK; SogouExitListener reports EXIT_SUCECSS
        // when that flow completes.
        platform.exit(new SogouExitListener(this,activity));
        return true;
    }

    @Override
    public void doPay(Activity context, SYFusionSdkPayInfo payInfo) {
        this.activity = context;
        Map<String, Object> appInfo = new HashMap<String, Object>();
        appInfo.put("currency", payInfo.getProductName());
        appInfo.put("rate", payInfo.getRate());
        Logger.log("rate=" + payInfo.getRate());
        // The amount is divided by 100 with integer division before it is multiplied by the rate:
        // amount 650 at rate 10 gives 6 * 10 = 60, sent as "60" followed by the product name.
        appInfo.put("product_name", payInfo.getAmount() / 100 * payInfo.getRate()
                + payInfo.getProductName());
        // The same truncation applies here, so 650 is sent as amount 6.
        appInfo.put("amount", payInfo.getAmount() / 100);
        Logger.log("unit_price=" + (payInfo.getRate() == 0 ? 0 : AmountUtils.divide(1, payInfo.getRate())) + "product_number="
                + payInfo.getAmount() / 100 * payInfo.getRate());
        // One unit costs 1/rate yuan: 0.1 at rate 10, 0.01 at rate 100 (0 at rate 0, as no units).
        double unit_price = payInfo.getRate() == 0 ? 0 : AmountUtils.divide(1, payInfo.getRate());
        // The count of game units bought matches the count in product_name: 60 for amount 650 at
        // rate 10.
        int product_number = payInfo.getAmount() / 100 * payInfo.getRate();
        appInfo.put("unit_price", unit_price);
        appInfo.put("product_number", product_number);
        // app_data is the game id and order id joined by '|', for example "1001|A7".
        String app_date = AppInfoUtil.getGameId(activity) + "|" + payInfo.getOrderId();

        appInfo.put("app_data", app_date + "");
        // A positive amount sends appmodes false together with hide_channel 4; a zero or negative
        // amount sends only appmodes true.
        if (payInfo.getAmount()>0){
            appInfo.put("appmodes", false);
            appInfo.put("hide_channel", 4);
        }else {
            appInfo.put("appmodes", true);
        }
        platform.pay(context,appInfo, new SogouPayListener(this));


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
    public String buildPayOrder(SYFusionSdkPayInfo info, Activity act) {
        String orderId = null;
        // Orders need a logged-in Sogou user: without userId, "0" is returned and no server call
        // is made. The user id, not the role id, is sent as uid; result 1 yields game_order_id,
        // while any other result or bad JSON leaves null.
        if (TextUtils.isEmpty(userId)) {
            orderId = "0";
        } else {
            info.setUid(userId);
            String infoResult = SdkApiClient.getInstance(act).generateOrder(
                    info, sdkVersionCode, sdkVersion);
            if (!TextUtils.isEmpty(infoResult)) {
                try {
                    JSONObject rJosn = new JSONObject(infoResult);
                    if (rJosn != null) {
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
        // Reports run only after login, and the task reads userId and activity when it runs.
        if (!TextUtils.isEmpty(userId)) {
            TaskExecutor.getInstance().execute(
                    new SogouRoleUploadTask(this, gameData));
        }
    }


    @Override
    public void submitExtendsData(Activity act, SYFusionSdkGameData gameData) {
        if (!TextUtils.isEmpty(userId)) {
            TaskExecutor.getInstance().execute(
                    new SogouRoleCreateTask(this, act, gameData));
        }
    }

}
