/*
 * Adapts the Lenovo game SDK to the PlatformSdk interface. initSdk must run first, because it
 * stores the activity and callback that every listener and task reads back through this object's
 * package-private fields. Login goes through LenovoAuthListener and LenovoLoginTask, which set uid
 * once the server accepts the token. Role-data reporting and order creation run only while uid is
 * non-empty. Pay and exit results return through their listener classes to the same callback.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.text.TextUtils;

import com.lenovo.lsf.gamesdk.LenovoGameApi;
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

public class LenovoSdkPlugin implements PlatformSdk {

    public static String[] extraInfo = new String[2];
    int channelId = SYFuSionSDKPlatform.SDK_LENOVO;
    /**
     * Set by LenovoLoginTask after server verification and null until then. Neither logout nor
     * switchAccount clears it here.
     */
    String uid;
    Activity activity;
    SYFuSionSdkCallBack callback;
    private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_LENOVO;


    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void doLogin(Activity activity) {
        // This does not store the activity, so the auth listener and login task use the one saved
        // at init or by a later doPay or submitRoleLoginData.
        LenovoGameApi.doAutoLogin(activity, new LenovoAuthListener(this));
    }

    @Override
    public void switchAccount(Activity activity) {
        // Starts a fresh auto-login without logging out first. The old uid stays until a new one
        // is verified.
        doLogin(activity);
    }

    @Override
    public void onRelease(Activity activity) {

    }

    @Override
    public void initSdk(Activity activity, SYFusionSdkInitInfo info, SYFuSionSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        // A missing Lenovo app id fails init without calling doInit. Otherwise, success is
        // reported as soon as doInit returns, without waiting for any SDK result.
        if (TextUtils.isEmpty(AppInfoUtil.getLenovoAppId(activity))) {
            this.callback.initCallBack("初始化失败,参数缺失", SYFuSionSDKState.INIT_FAIL);
        } else {
            LenovoGameApi.doInit(activity, "" + AppInfoUtil.getLenovoAppId(activity));
            this.callback.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
        }
    }

    @Override
    public void doPay(Activity activity, SYFusionSdkPayInfo syPayInfo) {
        this.activity = activity;
        LenovoGameApi.GamePayRequest request = new LenovoGameApi.GamePayRequest();
        request.addParam("notifyurl", "");
        request.addParam("appid", AppInfoUtil.getLenovoAppId(activity));
        // The ware id must be numeric; any other product id fails the pay.
        Integer waresId;
        try {
            waresId = Integer.valueOf(syPayInfo.getProductId());
        } catch (NumberFormatException e) {
            callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
            return;
        }
        // The numeric ware id parsed above is what reaches the SDK.
        request.addParam("waresid", waresId);
        request.addParam("exorderno", syPayInfo.getOrderId());
        // The amount goes to "price" unchanged.
        request.addParam("price", syPayInfo.getAmount());
        // Joins the game id and order id with "|". For example, game id 7 and order "A9" give
        // "7|A9".
        String privateInfo = AppInfoUtil.getGameId(this.activity) + "|" + syPayInfo.getOrderId();
        request.addParam("cpprivateinfo", "" + privateInfo);

        Logger.log("appid=" + AppInfoUtil.getLenovoAppId(activity));
        Logger.log("waresid=" + waresId);
        Logger.log("exorderno=" + syPayInfo.getOrderId());
        Logger.log("price=" + syPayInfo.getAmount());
        Logger.log("cpprivateinfo=" + privateInfo);

        // The result arrives in LenovoPayListener, which reports to the callback stored at init.
        LenovoGameApi.doPay(this.activity, AppInfoUtil.getAppKey(this.activity), request, new LenovoPayListener(this));
    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {
    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData syGameData) {
        this.activity = activity;
        // Role data is sent only after a verified login; before that, the call is dropped without
        // a callback. The report runs on TaskExecutor, not on the calling thread.
        if (!TextUtils.isEmpty(uid)) {
            // 提交数据
            TaskExecutor.getInstance().execute(new LenovoSubmitDataTask(this, syGameData));
        }
    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData syGameData) {
        // Unlike submitRoleLoginData, this leaves the stored activity unchanged; the task uses the
        // activity passed in.
        if (!TextUtils.isEmpty(uid)) {
            TaskExecutor.getInstance().execute(new LenovoSubmitDataActivityTask(this, activity, syGameData));
        }
    }

    @Override
    public boolean getAntiAddiction(Activity activity) {
        return false;
    }

    @Override
    public boolean onExit(Activity activity) {
        // Returns true once the quit flow is started. The outcome arrives later through
        // LenovoQuitListener.
        LenovoGameApi.doQuit(activity, new LenovoQuitListener(this));
        return true;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return true;
    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }

    @Override
    public String buildPayOrder(SYFusionSdkPayInfo syPayInfo, Activity context) {
        // Returns "0" when no user is logged in. It returns the server's game_order_id when the
        // reply has result 1, and null for an empty reply, another result or unparsable JSON. For
        // example, {"result":1,"game_order_id":"G9"} gives "G9", while {"result":0,"message":"m"}
        // logs "ordermsg = m" and gives null.
        String orderId = null;
        if (TextUtils.isEmpty(uid)) {
            orderId = "0";
        } else {
            // The verified uid is attached to the pay info before the order request.
            syPayInfo.setUid("" + uid);
            String result = SdkApiClient.getInstance(context)
                    .generateOrder(syPayInfo, this.channelId, this.sdkVersion);
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject != null) {
                        int ret = jsonObject.optInt("result");
                        // 1表示成功
                        if (1 == ret) {
                            orderId = jsonObject.optString("game_order_id");
                        } else {
                            String msg = jsonObject.optString("message");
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
}
