/*
 * Connects the fusion layer to the Wandoujia games plugin, with setup in three stages. initPlugin
 * loads the credentials into config and starts the plugin, initApplication builds the shared
 * WandouGamesApi, and initSdk checks both and initialises the API with the activity. Login,
 * logout, switching and payment go through that API, with listener classes that update
 * wandouPlayer and forward results to callback. A non-null wandouPlayer marks a signed-in player
 * and gates reports and order building; the API, the player and config are static and shared by
 * every instance.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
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
import com.wandoujia.mariosdk.plugin.api.api.WandouGamesApi;
import com.wandoujia.mariosdk.plugin.api.model.model.WandouPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class WandouSdkAdapter implements PlatformSdk {

    /**
     * Non-null only while a player is signed in; set by WandouLoginListener and cleared by both
     * logout listeners.
     */
    public static WandouPlayer wandouPlayer;
    public static WandouGamesApi wandouGamesApi;
    /**
     * Starts as an array of two nulls; initPlugin replaces it with the app id and key, or with
     * null when they cannot be read.
     */
    public static String[] config = new String[2];
    Activity activity;
    SYFuSionSdkCallBack callback;
    int channelId = SYFuSionSDKPlatform.SDK_WDJ;
    private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_WDJ;


    /**
     * initPlugin must run first: with the initial array, config[0] is null and Long.valueOf throws
     * NumberFormatException.
     */
    public static void initApplication(Application application) {
        if (config != null) {
        wandouGamesApi = new WandouGamesApi.Builder(application, Long.valueOf(config[0]), config[1])
                .create();

            wandouGamesApi.setLogEnabled(true);
        }
    }

    public static void initPlugin(Context context) {

        // Index 0 must parse as a long, because both here and in initApplication it goes through
        // Long.valueOf.
        config = AppInfoUtil.getAppCredentialsWithIntId(context);
        if (config != null) {
            Logger.log("" + config[0]);
            WandouGamesApi.initPlugin(context.getApplicationContext(),
                    Long.valueOf(config[0]),
                    config[1]);
        }
    }

    /**
     * Reports a missing API as a login failure, so it fits only the login path.
     */
    private boolean isInitialized() {
        if (wandouGamesApi == null) {
            callback.loginCallBack("sdk未初始化", "", SYFuSionSDKState.LOGIN_FAIL);
            return false;
        }
        return true;
    }

    @Override
    public void doLogin(Activity activity) {
        if (isInitialized()) {
            wandouGamesApi.login(new WandouLoginListener(this));
        }
    }

    @Override
    public void initSdk(Activity activity, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        // The checks follow the setup order: missing credentials first, then an API that
        // initApplication never built.
        if (config == null) {
            this.callback.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
        } else if (wandouGamesApi == null) {
            this.callback.initCallBack("初始化失败,application未初始化", SYFuSionSDKState.INIT_FAIL);
        } else {
            wandouGamesApi.init(activity);
            this.callback.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
        }

    }

    @Override
    public void switchAccount(Activity activity) {
        // Switching is a logout whose listener clears the player and opens login again.
        wandouGamesApi.logout(new WandouLoginOutListener(this));
    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData gameData) {
        // The task copies the player id when it is built, so the check and the copy both see the
        // same player.
        if (wandouPlayer != null)
            TaskExecutor.getInstance().execute(new WandouRoleDataTask(this, activity, gameData));
    }

    @Override
    public void onRelease(Activity activity) {
        // Only drops the API reference; after this, switchAccount, doPay and logout would
        // throw NullPointerException.
        wandouGamesApi=null;

    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gameData) {
        this.activity = activity;
        if (wandouPlayer != null)
            TaskExecutor.getInstance().execute(new WandouGameDataTask(this, gameData));
    }

    @Override
    public String buildPayOrder(SYFusionSdkPayInfo payInfo, Activity activity) {

        String result = null;
        // Returns "0" without a player, game_order_id when result is 1, and null for an empty
        // reply, another code or unparsable JSON.
        if (wandouPlayer == null)
            result = "0";
        else {
            payInfo.setUid(wandouPlayer.getId() + "");
            String json = SdkApiClient.getInstance(activity).generateOrder(payInfo, channelId, sdkVersion);
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject != null) {
                        if (1 == jsonObject.optInt("result")) {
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
        try {
            // The price is the amount divided by 100.0 and scaled by the rate, and it is prefixed
            // to the product name to form the description; the raw amount is passed separately.
            double price = AmountUtils.mul(AmountUtils.div(payInfo.getAmount(), 100.0), payInfo.getRate());

            String extinfo= AppInfoUtil.getGameId(activity)+"|"+payInfo.getOrderId();
            wandouGamesApi.pay(activity, price+payInfo.getProductName(), payInfo.getAmount(),extinfo, new WandouPayListener(this));

        } catch (NumberFormatException e) {
            // A NumberFormatException here becomes a pay failure callback instead of reaching the
            // caller.
            e.printStackTrace();
            Logger.logWithTag("wdj_pay", "Price input parse error: " + e.toString());
            callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
        }

    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {
        // Lifecycle events before initApplication or after onRelease are skipped.
        if (wandouGamesApi != null) {
            if (resumed) {
                wandouGamesApi.onResume(activity);
            } else {
                wandouGamesApi.onPause(activity);
            }
        }
    }


    @Override
    public boolean logout(final Activity activity) {
        // Returns true at once; the outcome arrives later in WandouLogoutListener.
        wandouGamesApi.logout(new WandouLogoutListener(this));
        return true;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return true;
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
