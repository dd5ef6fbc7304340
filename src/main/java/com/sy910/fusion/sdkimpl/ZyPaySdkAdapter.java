/*
 * Adapts the Zhuoyi payment SDK to the PlatformSdk interface. With no login available, the role id
 * from the game data is passed as the uid, and it gates order building, role reports and extended
 * reports. initSdk stores the activity and callback and registers ZyInitListener; doPay starts a
 * payment whose result reaches the callback through ZyRechargeListener. Account, float-menu and
 * exit methods do nothing or return false.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.sy910.fusion.dao.PlatformSdk;
import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFuSionSDKPlatformVersion;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.net.TaskExecutor;
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.Logger;
import com.zhuoyou.pay.sdk.ZYGameManager;
import com.zhuoyou.pay.sdk.entity.PayParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ZyPaySdkAdapter implements PlatformSdk {

    public static String[] appParams = new String[3];

    Activity activity;
    SYFuSionSdkCallBack callback;
    int channelCode = SYFuSionSDKPlatform.SDK_ZHUOYI;
    private String sdkVersion = SYFuSionSDKPlatformVersion.SDK_VERSION_ZHUOYI;

    /**
     * Returns "0" for an empty role id, game_order_id when the backend answers with result 1, and
     * null for an empty response, any other result, or unparseable JSON.
     */
    @Override
    public String buildPayOrder(SYFusionSdkPayInfo payInfo, Activity activity) {
        //生成订单信息
        if (TextUtils.isEmpty(payInfo.getRoleId())) {
            // 没有角色id时直接返回0
            return "0";
        }
        // 以角色id作为uid
        payInfo.setUid(payInfo.getRoleId());
        String result = SdkApiClient.getInstance(activity).generateOrder(payInfo, channelCode, sdkVersion);

        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject != null) {
                    int resultState = jsonObject.optInt("result");
                    if (1 == resultState) {
                        return jsonObject.optString("game_order_id");
                    } else {
                        String msg = jsonObject.optString("message");
                        Logger.log("ordermsg = " + msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 失败返回null
        return null;
    }

    /**
     * Only shows a toast, using the activity stored by initSdk or another earlier call rather than
     * the argument; no login callback is made.
     */
    @Override
    public void doLogin(Activity activity) {
        // 该sdk没有登录接口
        Toast.makeText(this.activity, "sdk没有登陆接口", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gameData) {
        // The activity is stored before the role-id check, so ZyGameDataReportTask, which reads
        // the field, gets the current one.
        this.activity = activity;
        if (TextUtils.isEmpty(gameData.getRoleId())) {
            return;
        }
        // 上报角色信息
        TaskExecutor.getInstance().execute(new ZyGameDataReportTask(this, gameData));
    }

    /**
     * ZyInitListener reports the outcome through the callback stored here, so the callback is set
     * before init starts.
     */
    @Override
    public void initSdk(Activity activity, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack callBack) {
        this.activity = activity;
        this.callback = callBack;
        //初始化SDK
        ZYGameManager.init(this.activity, new ZyInitListener(this));
    }

    @Override
    public void doPay(Activity activity, SYFusionSdkPayInfo payInfo) {
        // An amount below 100, that is under one yuan, only shows a toast; no payment starts and
        // no pay callback fires.
        this.activity = activity;
        // 调起sdk支付
        if (payInfo.getAmount() < 100) {
            // 不支持1元以下的档位
            Toast.makeText(this.activity, "金额大于1元", Toast.LENGTH_SHORT).show();
        } else {
            PayParams payParams = new PayParams();
            payParams.setAmount(payInfo.getAmount() / 100);// 金额,以元为单位,如充10元则传值10
            payParams.setPropsName(payInfo.getProductName());// 请求支付的商品名称
            payParams.setOrderId(payInfo.getOrderId());// 外源性订单ID,用于服务器回调时能取到
            //拓展参数：游戏id和订单id，用|分割
            payParams.setExtraParam(AppInfoUtil.getGameId(this.activity) + "|" + payInfo.getOrderId());
            // The order id travels both as the order id and in the extra parameter, after the game
            // id and a | separator.
            ZYGameManager.pay(payParams, activity, new ZyRechargeListener(this));
        }
    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {
        //没有浮点
    }

    @Override
    public void setDebugMode(boolean debug) {
        //没有debug调试模式
    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData gameData) {
        // Skipped when there is no role id, matching the rule in submitRoleLoginData.
        if (TextUtils.isEmpty(gameData.getRoleId())) {
            return;
        }
        //上报角色信息
        TaskExecutor.getInstance().execute(new ZyGameDataSubmitTask(this, activity, gameData));
    }

    @Override
    public boolean onExit(Activity activity) {
        return false;
    }

    @Override
    public boolean getAntiAddiction(Activity activity) {
        return false;
    }

    /**
     * switchAccount and onRelease do nothing, and the boolean methods here return false.
     */
    @Override
    public void switchAccount(Activity activity) {
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void onRelease(Activity activity) {
    }

    @Override
    public boolean logout(Activity activity) {
        return false;
    }
}
