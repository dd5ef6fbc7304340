/*
 * Implements PlatformSdk on SnailCommplatform. initSdk loads the numeric app id and key, and
 * SnailInitListener reports the init result. SnailLoginListener stores uin and reports the login,
 * and PayProcessListener receives pay results. Order building and data reporting are gated on the
 * role id in the pay or game data, not on a logged-in user.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.text.TextUtils;

import com.snailgame.mobilesdk.SnailCommplatform;
import com.snailgame.mobilesdk.entry.SnailAppInfo;
import com.snailgame.mobilesdk.entry.SnailBuyInfo;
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

public class SnailSdkImpl implements PlatformSdk {
    /**
     * Platform code sent with order requests and passed to LoginHelper by SnailLoginListener.
     */
    int payType = SYFuSionSDKPlatform.SDK_FREEMARKET;
    Activity activity;
    SYFuSionSdkCallBack callBack;
    /**
     * Static and replaced by initSdk. Index 0 is parsed as the integer app id and index 1 is the
     * app key.
     */
    public static String[] appIds = new String[2];
    String uin;
    private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_FREEMARKET;

    /**
     * Returns "0" when the pay info has no role id; otherwise the role id is copied into the uid
     * slot. The reply then gives game_order_id on result 1, and null on any other result, an empty
     * reply or bad JSON.
     */
    @Override
    public String buildPayOrder(SYFusionSdkPayInfo sdkpayinfo, Activity activity) {
        String orderid = null;

        if (TextUtils.isEmpty(sdkpayinfo.getRoleId())) {
            orderid = "0";
        } else {
            sdkpayinfo.setUid(sdkpayinfo.getRoleId());

            String orderres = SdkApiClient.getInstance(activity).generateOrder(sdkpayinfo, payType, sdkVersion);

            if (!TextUtils.isEmpty(orderres)) {

                try {
                    JSONObject jsonobj = new JSONObject(orderres);
                    if (jsonobj != null) {
                        if (1 == jsonobj.optInt("result")) {
                            orderid = jsonobj.optString("game_order_id");
                        } else {
                            String ordermsg = jsonobj.optString("message");
                            com.sy910.fusion.utils.Logger.log("ordermsg = " + ordermsg);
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
        SnailCommplatform.getInstance().snailLogin(activity, new SnailLoginListener(this, activity));
    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gamedata) {
        this.activity = activity;
        // Uploads only when the game data carries a role id; the work runs on TaskExecutor.
        if (!TextUtils.isEmpty(gamedata.getRoleId())) {
            TaskExecutor.getInstance().execute(new RoleDataUploadTask(this, gamedata));
        }

    }

    @Override
    public void setDebugMode(boolean debug) {

    }

    @Override
    public void initSdk(Activity activity, SYFusionSdkInitInfo initinfo, SYFuSionSdkCallBack callback) {

        this.activity = activity;
        this.callBack = callback;

        appIds = AppInfoUtil.getAppCredentialsWithIntId(activity);
        // A null result reports INIT_FAIL and skips snailInit entirely.
        if (appIds == null) {
            callBack.initCallBack("初始化失败，缺少参数", SYFuSionSDKState.INIT_FAIL);
            return;
        }

        SnailAppInfo info = new SnailAppInfo();
        // Index 0 must be a decimal integer string; otherwise Integer.valueOf throws
        // NumberFormatException out of initSdk.
        info.setAppId(Integer.valueOf(appIds[0]));
        info.setAppKey(appIds[1]);

        // The init outcome arrives later in SnailInitListener.
        SnailCommplatform.getInstance().snailInit(activity, info, new SnailInitListener(this));
    }

    @Override
    public void doPay(Activity activity, SYFusionSdkPayInfo sdkpayinfo) {

        this.activity = activity;

        SnailBuyInfo finalBuyInfo = new SnailBuyInfo();
        // The fusion order id goes to the platform as the serial.
        finalBuyInfo.setSerial(sdkpayinfo.getOrderId());
        finalBuyInfo.setProductId(sdkpayinfo.getProductId());
        finalBuyInfo.setProductName(sdkpayinfo.getProductName());
        // The price is the amount divided by 100, so an amount of 600 gives 6. The description
        // uses that same quotient times rate, followed by the product name.
        finalBuyInfo.setProductPrice(sdkpayinfo.getAmount() / 100);


        String desc = (sdkpayinfo.getAmount() / 100 * sdkpayinfo.getRate()) + sdkpayinfo.getProductName();
        finalBuyInfo.setPayDescription(desc);


        // A non-zero return is reported at once as PAY_FAIL and logged. On 0 the outcome comes
        // later through PayProcessListener.
        int payError = SnailCommplatform.getInstance().snailUniPayAsyn(finalBuyInfo, activity, new PayProcessListener(this));
        if (payError != 0) {
            callBack.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
            com.sy910.fusion.utils.Logger.log("pay failed. payError is " + payError);
        }

    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {
        if (resumed) {

            SnailCommplatform.getInstance().snailOnResume();
        } else {
            SnailCommplatform.getInstance().snailOnPause();
        }

    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData gamedata) {
        if (!TextUtils.isEmpty(gamedata.getRoleId())) {
            TaskExecutor.getInstance().execute(new RoleDataUploadActivityTask(this, activity, gamedata));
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
        // Switching starts another login without logging out first.
        doLogin(activity);
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void onRelease(Activity activity) {
        // Removes the floating view that SnailLoginListener creates after login.
        SnailCommplatform.getInstance().destoryFloatView(activity);
    }

    @Override
    public boolean logout(Activity activity) {
        // Returns true; this class itself sends no logout callback.
        SnailCommplatform.getInstance().snailLogout(activity);

        return true;
    }


}
