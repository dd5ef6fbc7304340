/*
 * Connects the fusion layer to the vivo account and payment SDK. Login and payment run as
 * activities started for a result, under request codes 555 and 1. The host activity must pass its
 * results to the static onActivityResult, which turns them into calls on the callback saved by
 * initSdk. A successful login stores the openid in userId, which later gates data reports and
 * order building. buildPayOrder creates the order through SdkApiClient and keeps the returned
 * token on payInfo, and doPay then sends that order id and token to the payment screen. All state
 * is in static fields, so every instance shares it.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bbk.payment.PaymentActionDetailsInit;
import com.bbk.payment.PaymentActivity;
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
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;
import com.vivo.account.base.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class VivoSdkAdapter implements PlatformSdk {


    /**
     * Shared by every instance and by the static onActivityResult; set by initSdk,
     * submitRoleLoginData and doPay, and used as the context for the payment init and the login
     * success after a login result.
     */
    static Activity activity;
   /**
    * Receives every init, login and pay result; onActivityResult uses it without a check, so
    * initSdk must have run before any result arrives.
    */
   public static SYFuSionSdkCallBack callback;


    /**
     * Read from the app info by initSdk; an empty value makes init fail, and it is passed to the
     * payment init and to each payment as appId.
     */
    public static String appId;
    /**
     * Holds the openid of the last successful login; while it is empty, buildPayOrder returns "0"
     * and no data reports are queued.
     */
    public static String userId;
    /**
     * Identifies this channel in every order, report and login success sent by the adapter and its
     * tasks.
     */
    static int channelId=SYFuSionSDKPlatform.SDK_VIVO;
    private static String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_VIVO;


    /**
     * Request code 555 is the login screen started by doLogin and switchAccount, and 1 is the
     * payment screen started by doPay; results with any other code are ignored.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 555) {
            // Any code other than RESULT_OK, including a cancel, is reported as a login
            // failure.
            if (resultCode == Activity.RESULT_OK) {
                // The extra is a JSON object whose name, openid and authtoken fields are all
                // required; getString throws JSONException when one is missing, and that is caught
                // below.
                String loginResult = intent.getStringExtra("LoginResult");
                try {
                    JSONObject jsonObject = new JSONObject(loginResult);
                    String name = jsonObject.getString("name");
                    String openid = jsonObject.getString("openid");
                    String authtoken = jsonObject.getString("authtoken");
                    // userId gates submitExtendsData, submitRoleLoginData and buildPayOrder, so it must be set
                    // before the success callback runs.
                    userId= openid;

                    // Sets up the payment SDK with the activity and appId after each successful
                    // login, before the success is reported.
                    new PaymentActionDetailsInit(activity, appId);
                    LoginHelper.showLoginSuccess(activity, openid + "", name + "", authtoken, channelId,callback);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                //登录失败
                LoginHelper.callLoginCallBack("登录失败", SYFuSionSDKState.LOGIN_FAIL,callback);
            }
        } else if (requestCode == 1) {
            // Any result other than RESULT_OK, including the user backing out, is reported as a
            // pay failure.
            if (resultCode == Activity.RESULT_OK) {
                //支付成功
                callback.payCallBack("支付成功", SYFuSionSDKState.PAY_SUCECSS);
            } else {
                //支付失败
                callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
            }
        }
    }


    @Override
    public void doLogin(Activity activity) {
        // The outcome arrives only through onActivityResult under request code 555.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, 555);
    }

    @Override
    public void initSdk(Activity activity, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack callBack) {
        // Writes the static fields through the instance, so a later initSdk on any instance
        // replaces the callback used by all.
        this.activity = activity;
        this.callback = callBack;
        appId = AppInfoUtil.getAppIdString(activity);
        // A missing appId reports failure; otherwise init reports success at once.
        if (TextUtils.isEmpty(appId)) {
          callback.initCallBack("初始化失败,参数缺失",SYFuSionSDKState.INIT_FAIL);
        } else callback.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);

    }

    @Override
    public void switchAccount(Activity activity) {
        // Uses the same screen and request code as doLogin; only the switchAccount extra differs,
        // so the result follows the same login path.
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("switchAccount", true);
        activity.startActivityForResult(intent, 555);
    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData gameData) {
        // Queued only after a login; the task reads userId again when it runs.
        if (!TextUtils.isEmpty(userId))
            TaskExecutor.getInstance().execute(new SubmitRoleDataTask(this, activity, gameData));
    }

    @Override
    public void onRelease(Activity activity) {

    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gameData) {
        // Stored so that SubmitGameDataTask, which reads activity at run time, reports with this
        // screen's context.
        this.activity = activity;
        if (!TextUtils.isEmpty(userId))
            TaskExecutor.getInstance().execute(new SubmitGameDataTask(this, gameData));

    }

    @Override
    public String buildPayOrder(SYFusionSdkPayInfo payInfo, Activity activity) {

        // Three outcomes: "0" when nobody is logged in, the server's orderNumber when result is 1,
        // and null for an empty reply, another result code or unparsable JSON.
        String result = null;
        if (TextUtils.isEmpty(userId))
            result = "0";
        else {
            // The uid sent with the order is the openid from login.
            payInfo.setUid(userId);
            String json = SdkApiClient.getInstance(activity).generateBubugaoOrder(payInfo, channelId, sdkVersion);
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject != null) {
                        int code = jsonObject.optInt("result");
                        // The accessKey is stored on payInfo even when the order fails, so doPay
                        // later sends whatever token the last response held.
                        payInfo.setToken(jsonObject.optString("accessKey"));

                        // Example: {"result":1,"orderNumber":"A1","accessKey":"k"} returns "A1"
                        // and leaves token "k" on payInfo; {"result":0,"message":"m"} logs m and
                        // returns null.
                        if (1 == code) {
                            result = jsonObject.optString("orderNumber");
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
        // The description is the amount divided by 100 and multiplied by the rate, with the
        // product name appended.
        String productName=payInfo.getAmount()/100*payInfo.getRate()+payInfo.getProductName();
        Bundle params = new Bundle();
        params.putString("transNo", payInfo.getOrderId());
        params.putString("accessKey", payInfo.getToken() + "");
        Logger.log("transNo="+payInfo.getOrderId()+"accessKey="+payInfo.getToken() );
        params.putString("productName", payInfo.getProductName());

        params.putString("productDes", productName);
        params.putLong("price", payInfo.getAmount());
        params.putString("appId", appId);

        // The level stays 0 when the role level is not an integer string, so the payment still
        // starts.
        int level = 0;
        try {
            level = Integer.valueOf(payInfo.getRoleLevel());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("角色等级不是int");
        }
        // extInfo joins the game id and the order id with a pipe, for example "12|ORD9".
        String extinfo=AppInfoUtil.getGameId(activity)+"|"+payInfo.getOrderId();
        params.putString("blance", payInfo.getLastMoney() + "");
        params.putString("vip", payInfo.getVipLevel() + "");
        params.putInt("level", level);
        params.putString("party", payInfo.getOriginal()+ "");
        params.putString("roleId", payInfo.getRoleId()+ "");
        params.putString("roleName", payInfo.getRoleName() + "");
        params.putString("serverName", payInfo.getServerName() + "");
        params.putString("extInfo", extinfo+"");
        params.putBoolean("logOnOff", true);

        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("payment_params", params);
        // Request code 1 sends the payment result to the pay branch of onActivityResult.
        activity.startActivityForResult(intent, 1);

    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {

    }

    @Override
    public boolean logout(final Activity activity) {
        return false;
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
