/*
 * Implements the fusion platform interface on top of UCGameSDK. initSdk must run first: it stores
 * the activity and the game callback that the listener classes in this package call back through,
 * registers the logout listener and starts SDK init. doLogin leads through UcLoginCallbackListener
 * and TokenVerifyTask to a verified user id. Background work goes to TaskExecutor or AsyncTask,
 * and results reach the game through SYFuSionSdkCallBack.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.text.TextUtils;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.PaymentInfo;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that maps the fusion PlatformSdk calls onto UCGameSDK. Login state is kept only in
 * userId: it is null or empty until token verification succeeds, and order building, role
 * reporting and submitExtendsData all check it.
 */
public class UcSdkAdapter implements PlatformSdk {

    /**
     * Set by TokenVerifyTask after a successful verification. Cleared by switchAccount,
     * logout and the logout notifications.
     */
    String userId;

    /**
     * Holds the last activity passed to initSdk, submitRoleLoginData or doPay; pay, float-button
     * creation, token verification, role upload and logout handling all use it.
     */
    Activity activity;

    /**
     * Stored by initSdk; the init, login, logout and exit listeners report through it, so it is
     * null for any of them that fires before initSdk.
     */
    SYFuSionSdkCallBack callBack;
    /**
     * A single pay listener instance is shared by every startPay call.
     */
    private UCCallbackListener payCallback = new UcPayCallbackListener(this);

    /**
     * Called only from initSdk, before the SDK's initSDK; a failure is only printed, and logout
     * notifications then go unhandled.
     */
    private void registerLogoutListener() {
        try {
            UCGameSDK.defaultSDK().setLogoutNotifyListener(
                    new LogoutCallbackListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    //提交游戏扩展数据功能调用
    void submitExtendData2(SYFusionSdkGameData gameData) {
        // Sends role id, name, level and zone to UC as loginGameRole extend data; any exception,
        // from JSON building or the SDK, is only logged, so the caller never sees a failure.
        try {
            JSONObject data = new JSONObject();
            data.put("roleId", gameData.getRoleId()); //角色Id
            data.put("roleName", gameData.getRoleName()); //角色名称
            data.put("roleLevel", gameData.getRoleLevel()); //角色等级
            data.put("zoneId", gameData.getServceId()); //服务器Id
            data.put("zoneName",gameData.getServceName()); //服务器名称
            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", data);
            Logger.logWithTag("提交游戏扩展数据功能调用成功", "UCGameSDK");
        } catch (Exception e) {
            Logger.logWithTag("提交游戏扩展数据功能调用失败", "UCGameSDK");
        }
    }

    private void startPay(SYFusionSdkPayInfo payInfo) {
        String caInfo;
        int amount;
        PaymentInfo payment = new PaymentInfo();
        // Custom info is the game id and the order id joined by a bar, for example game 12 and
        // order A1 give "12|A1".
        caInfo = AppInfoUtil.getGameId(activity) + "|" + payInfo.getOrderId();
        payment.setCustomInfo(caInfo);
        payment.setServerId(0);
        payment.setRoleId(payInfo.getRoleId());
        payment.setRoleName(payInfo.getRoleName());
        payment.setGrade(payInfo.getRoleLevel());
        payment.setNotifyUrl("http://fusionsdk.example/index.php?f=uc&c=payCallBack");
        // UC receives scaleAmount(amount, 100.0) cast to int, so any fraction left after scaling
        // is dropped.
        amount = (int) AmountUtils.scaleAmount(payInfo.getAmount(),100.0);
        payment.setAmount(amount);
        Logger.log("pay end time="+System.currentTimeMillis());
        try {
            // A listener-null exception here is swallowed, and nothing is reported.
            UCGameSDK.defaultSDK().pay(activity, payment, payCallback);
        } catch (UCCallbackListenerNullException e) {
        }

    }

    /**
     * Called by TokenVerifyTask after a verified login; it creates the button on the stored
     * activity and then shows it, and creation errors are only printed.
     */
    final void createFloatButton2() {
        try {
            UCGameSDK.defaultSDK().createFloatButton(activity,
                    new FloatButtonCallbackListener(this));
            /**
             * 创建完悬浮按钮,对悬浮按钮进行展示
             */
            UCGameSDK.defaultSDK().showFloatButton(activity, 100, 50, true);// 显示悬浮按钮
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        } catch (UCFloatButtonCreateException e) {
            e.printStackTrace();
        }

    }

    @Override
    public String buildPayOrder(SYFusionSdkPayInfo data, Activity activity) {
        // Returns "0" when no user is logged in, game_order_id when the server reply has result 1,
        // and null for an empty reply, any other result value or unparsable JSON.
        String orderId = null;
        if (TextUtils.isEmpty(userId)) {
            // 用户没登录不能支付
            orderId="0";
        } else {
            // Writes the logged-in id into the caller's pay info object before that object is sent
            // to generateOrder.
            data.setUid(userId);
            String rst = SdkApiClient.getInstance(activity).generateOrder(
                    data, SYFuSionSDKPlatform.SDK_UC, SYFuSionSDKPlatformVersion.SDK_VERSION_UC);
            if (!TextUtils.isEmpty(rst)) {
                try {
                    JSONObject message = new JSONObject(rst);
                    if (message == null) {
                    } else if (1 == message.optInt("result")) {
                        orderId = message
                                .optString("game_order_id");
                    } else {
                        Logger.log("ordermsg = " + message.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return orderId;
    }

    @Override
    public void doLogin(Activity activity) {
        // Leaves the activity field unchanged; the result arrives in UcLoginCallbackListener,
        // which starts token verification.
        try {
            UCGameSDK.defaultSDK().login(activity, new UcLoginCallbackListener(this));
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gameData) {
        // The activity is stored even when nobody is logged in and the upload below is skipped.
        this.activity = activity;
        if (!TextUtils.isEmpty(userId)) {
            TaskExecutor.getInstance().execute(new UcRoleDataUploadTask(this, gameData));
        }
    }

    @Override
    public void initSdk(Activity activity, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack platformCaller) {
        // Both fields are set before validation so the failure callbacks below can use callBack.
        this.activity = activity;
        this.callBack = platformCaller;
        int gameId = AppInfoUtil.getAppId(activity);
        String cpId = AppInfoUtil.getCpId(activity);
        // An app id of 0 or an empty cp id fails at once, before any SDK call.
        if (gameId == 0 || TextUtils.isEmpty(cpId)) {
            callBack.initCallBack("初始化失败,参数为空", SYFuSionSDKState.INIT_FAIL);
        } else {
            int cp = 0;
                try {
                    // A non-numeric cp id leaves cp at 0, so "abc" and "0" both fail with the
                    // integer-only message.
                    cp = Integer.valueOf(cpId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            if (cp == 0) {
                callBack.initCallBack("初始化失败,cpid只能是整数类型", SYFuSionSDKState.INIT_FAIL);
            } else {
                // The logout listener is registered only on the path that actually starts init.
                registerLogoutListener();

                try {
                    GameParamInfo gpi = new GameParamInfo();
                    gpi.setCpId(cp);
                    gpi.setGameId(gameId);
                    gpi.setServerId(0);

                    gpi.setFeatureSwitch(new FeatureSwitch(true, false));
                    if (initInfo.isLandScape()) {
                        UCGameSDK.defaultSDK().setOrientation(
                                UCOrientation.LANDSCAPE);
                    } else {
                        UCGameSDK.defaultSDK().setOrientation(
                                UCOrientation.PORTRAIT);
                    }
                    UCGameSDK.defaultSDK().setLoginUISwitch(
                            UCLoginFaceType.USE_WIDGET);
                    // The outcome arrives later in UcInitCallbackListener; an exception thrown
                    // here is only printed, and the game then gets no init callback.
                    UCGameSDK.defaultSDK().initSDK(activity,
                            UCLogLevel.DEBUG, false, gpi,
                            new UcInitCallbackListener(this));

                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    @Override
    public void doPay(Activity activity, SYFusionSdkPayInfo payInfo) {
        // No userId check here, unlike buildPayOrder: payment starts even when nobody is logged
        // in.
        this.activity = activity;
        startPay(payInfo);
    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {

    }

    @Override
    public void setDebugMode(boolean isDebug) {

    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData gameData) {
        // The activity passed here goes to the task and, unlike in the other entry points, is not
        // stored in the field.
        if (!TextUtils.isEmpty(userId)) {
            TaskExecutor.getInstance().execute(
                    new RoleEventTask(this, activity, gameData));
        }
    }

    @Override
    public boolean onExit(Activity activity) {
        // Always returns true; the continue-or-quit choice reaches the game only through
        // ExitCallbackListener.
        UCGameSDK.defaultSDK().exitSDK(activity, new ExitCallbackListener(this));
        return true;
    }

    @Override
    public boolean getAntiAddiction(Activity activity) {
        return false;
    }

    @Override
    public void switchAccount(Activity activity) {
        // userId is cleared before logout, so it stays cleared even if logout throws; doLogin runs
        // only when logout did not throw.
        userId=null;
        //注销登录
        try {
            UCGameSDK.defaultSDK().logout();
            doLogin(activity);
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void onRelease(Activity activity) {
        // This exit result goes only to the log through NoticeCallbackListener; the float button
        // is destroyed right after the call.
        UCGameSDK.defaultSDK().exitSDK(activity, new NoticeCallbackListener(this));
        //销毁悬浮按钮
        UCGameSDK.defaultSDK().destoryFloatButton(activity);
    }

    @Override
    public boolean logout(Activity activity) {
        //注销登录
        try {
            // userId is cleared and LOGOUT_SUCCESS reported only when logout returns without the
            // listener-null exception; the method returns true in both cases.
            UCGameSDK.defaultSDK().logout();
            userId = null;
            callBack.logoutCallBack("注销成功",SYFuSionSDKState.LOGOUT_SUCCESS);
        } catch (UCCallbackListenerNullException e) {
            e.printStackTrace();
        }
        return true;
    }
}
