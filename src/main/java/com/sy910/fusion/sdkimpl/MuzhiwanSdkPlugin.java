/*
 * Adapts the Muzhiwan SDK to the PlatformSdk interface. initSdk must be called first: it stores
 * the activity and callback that every listener, runnable and task reads back through this
 * object's package-private fields. SDK callbacks are re-posted to the UI thread, and login results
 * pass through MuzhiwanLoginTask, which sets uid after server verification. uid gates role-data
 * reporting and order creation, and logout and switchAccount clear it.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.text.TextUtils;

import com.muzhiwan.sdk.login.MzwApiFactory;
import com.muzhiwan.sdk.pay.domain.Order;
import com.sy910.fusion.dao.PlatformSdk;
import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFuSionSDKPlatformVersion;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.net.TaskExecutor;
import com.sy910.fusion.utils.AmountUtils;
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class MuzhiwanSdkPlugin implements PlatformSdk {

    int channelId = SYFuSionSDKPlatform.SDK_MZW;
    String uid;
    /**
     * Updated by initSdk, doLogin, doPay and submitRoleLoginData. Listeners post their results to
     * whichever activity was stored last.
     */
    Activity activity;
    SYFuSionSdkCallBack callback;
    private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_MZW;


    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void doLogin(Activity activity) {
        this.activity = activity;
        MzwApiFactory.getInstance().doLogin(activity, new MuzhiwanLoginListener(this));
    }

    @Override
    public void switchAccount(Activity activity) {
        // Logs out of the SDK and clears uid before the new login. Nothing is reported under the
        // old account until the new token is verified.
        MzwApiFactory.getInstance().doLogout(activity) ;
        uid=null;
        doLogin(activity);
    }

    @Override
    public void onRelease(Activity activity) {
        MzwApiFactory.getInstance().destroy(activity);
    }

    @Override
    public void initSdk(Activity activity, SYFusionSdkInitInfo sDKInitInfo, SYFuSionSdkCallBack callBack) {
        this.activity=activity;
        this.callback = callBack;
        // The SDK takes the orientation as an int: 1 for landscape, 0 for portrait.
        int isLandscape = sDKInitInfo.isLandScape() ? 1 : 0;
        MzwApiFactory.getInstance().init(activity,isLandscape,new MuzhiwanInitListener(this));
    }

    @Override
    public void doPay(Activity activity, SYFusionSdkPayInfo sYPayInfo) {
        this.activity=activity;
        // The SDK order takes an int. The amount goes through AmountUtils.divide with 100.0, and
        // the cast drops any fraction.
        int money=(int)AmountUtils.divide(sYPayInfo.getAmount(),100.0);
        // Joins the game id and order id with "|". For example, game id 7 and order "A9" give
        // "7|A9".
        String privateInfo = AppInfoUtil.getGameId(this.activity) + "|" + sYPayInfo.getOrderId();
        // The description puts the amount divided by 100 and multiplied by the rate directly in
        // front of the product name, with no separator.
        String productDes = (sYPayInfo.getAmount() / 100 * sYPayInfo.getRate()) + sYPayInfo.getProductName();
        Order order = new Order();
        order.setExtern(privateInfo);
        order.setMoney(money);
        order.setProductid(sYPayInfo.getProductId());
        order.setProductdesc(productDes);
        order.setProductname(sYPayInfo.getProductName());
        // The result comes back through MuzhiwanPayListener and PayResultRunnable.
        MzwApiFactory.getInstance().doPay(activity,order,new MuzhiwanPayListener(this));
    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {
    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData syGameData) {
        this.activity = activity;
        // Dropped without a callback when no verified login exists. The report itself runs on
        // TaskExecutor.
        if (!TextUtils.isEmpty(uid)) {
            // 提交数据
            TaskExecutor.getInstance().execute(new MzwSubmitDataTask(this, syGameData));
        }
    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData syGameData) {
        // Uses the passed activity for the request and leaves the stored one unchanged.
        if (!TextUtils.isEmpty(uid)) {
            TaskExecutor.getInstance().execute(new MzwSubmitDataActivityTask(this, activity, syGameData));
        }
    }

    @Override
    public boolean getAntiAddiction(Activity activity) {
        return false;
    }

    @Override
    public boolean onExit(Activity activity) {
        // Starts no SDK quit flow and returns false.
        return false;
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        // Clearing uid stops role-data reports and order creation until the next verified login.
        MzwApiFactory.getInstance().doLogout(activity) ;
        uid=null;
        return true;
    }

    @Override
    public String buildPayOrder(SYFusionSdkPayInfo syPayInfo, Activity context) {
        // Returns "0" when no user is logged in. It returns game_order_id when the reply has
        // result 1, and null otherwise. For example, {"result":1,"game_order_id":"G9"} gives "G9",
        // while {"result":2,"message":"m"} logs "ordermsg = m" and gives null.
        String orderId = null;
        if (TextUtils.isEmpty(uid)) {
            orderId = "0";
        } else {
            syPayInfo.setUid(uid);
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
