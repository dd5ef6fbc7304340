/*
 * Adapts the game-facing PlatformSdk calls to the GfanUCenter and GfanPay SDK classes. initSdk
 * must run first, since it stores the activity and callback that the login, pay and report helpers
 * read back from this object. Login and account switch hand control to GfanUCenter, whose
 * callbacks fill uid, and order building and role reports wait for a non-empty uid. Paying gets a
 * server order through SdkApiClient, then passes an Order to GfanPay, whose result comes back
 * through GfanPayResultCallBack.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.text.TextUtils;

import com.mappn.sdk.pay.GfanPay;
import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.statitistics.GfanPayAgent;
import com.mappn.sdk.uc.GfanUCenter;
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
import com.sy910.fusion.utils.AmountUtils;
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GfanSdkImpl implements PlatformSdk {
    private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_JIFENG;
    /**
     * Channel id sent with orders, stats and login results; package-private so the callbacks and
     * tasks can read it.
     */
    int channelId = SYFuSionSDKPlatform.SDK_JIFENG;
    Activity activity;
    SYFuSionSdkCallBack callBack;
    /**
     * Set by the login and switch callbacks; while empty, order building and role reports do
     * nothing.
     */
    String uid;

    @Override
    public String buildPayOrder(SYFusionSdkPayInfo payInfo, Activity activity) {
        String orderId = null;
        // Without a logged-in user the method returns "0" without calling the server, while a
        // failed server call yields null instead.
        if(TextUtils.isEmpty(this.uid)){
            return "0";
        }
        payInfo.setUid(this.uid);


        String ordermsg = SdkApiClient.getInstance(activity).generateOrder(payInfo, channelId, sdkVersion);
        if (!TextUtils.isEmpty(ordermsg)) {
            try {
                JSONObject jsonObject = new JSONObject(ordermsg);
                if (jsonObject != null) {
                    // Only result 1 yields an order id; any other result logs the message and the
                    // method returns null, as it does for malformed JSON.
                    if (1 == jsonObject.optInt("result")) {
                        orderId = jsonObject.optString("game_order_id");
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

        GfanUCenter.login(activity, new GfanLoginCallBack(this));

    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData data) {
        this.activity=activity;
        if(!TextUtils.isEmpty(uid)){
            // The report is queued on TaskExecutor; calls made before login are dropped, not
            // deferred.
            TaskExecutor.getInstance().execute(new GfanRoleDataTask(this,data));
        }
    }

    @Override
    public void initSdk(Activity activity, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack m_callBack) {
        this.activity=activity;
        this.callBack = m_callBack;
        GfanPay.getInstance(activity).init();
        // Success is reported as soon as GfanPay init returns, without waiting for any SDK result.
        callBack.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
    }

    @Override
    public void doPay(Activity activity, SYFusionSdkPayInfo payInfo) {
        this.activity=activity;
        // For amount 600 and rate 10: 600 / 100 = 6, times 10 = 60, so the label becomes "60" plus
        // the product name; any fraction is cut by the int cast.
        int amount=(int) AmountUtils.multiply(payInfo.getRate(), AmountUtils.divide(payInfo.getAmount(),100d));

        // The third argument is amount / 10, e.g. 600 gives 60, and the last joins the game id and
        // the server order id with "|".
        Order order = new Order(payInfo.getProductName(),
                amount + payInfo.getProductName(), (int)AmountUtils.divide(payInfo.getAmount(),10d), AppInfoUtil.getGameId(this.activity) + "|" + payInfo.getOrderId());
        GfanPay.getInstance(activity).pay(order, new GfanPayResultCallBack(this));
    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {
        if (resumed) {
            GfanPayAgent.onResume(activity);
        } else {
            GfanPayAgent.onPause(activity);
        }
    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData data) {
        if(!TextUtils.isEmpty(uid)){
            TaskExecutor.getInstance().execute(new GfanRoleDataActivityTask(this,activity,data));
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
        // The current account is logged out before login reopens, and the result goes to
        // GfanSwitchAccountCallBack so the game gets switch events instead of login events.
        GfanUCenter.logout(activity);
        GfanUCenter.login(activity,new GfanSwitchAccountCallBack(this));
    }




    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void onRelease(Activity activity) {
        GfanPay.getInstance(activity).onDestroy();
    }

    @Override
    public boolean logout(Activity mContext) {
        GfanUCenter.logout(mContext);
        return true;
    }
}
