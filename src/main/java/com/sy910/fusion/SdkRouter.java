/*
 * Routes each SDK call to one platform-specific PlatformSdk chosen at init from the app's platform
 * id. initSdk must run first: it picks the implementation, initializes it and queues a background
 * activation report. While no implementation is set, most other calls do nothing or return false,
 * and doPay shows a toast. Nearly every call also stores its activity, so PayOrderTask and
 * PlatformInitTask, which read owner.activity later, use the latest one. doPay validates its input
 * and then starts a PayOrderTask, which reads platformImpl and roleLoggedIn from this router when
 * the order result arrives.
 */
package com.sy910.fusion;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.sy910.fusion.dao.PlatformSdk;
import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.net.TaskExecutor;
import com.sy910.fusion.sdkimpl.AnzhiSdkImpl;
import com.sy910.fusion.sdkimpl.BaiduSdkImpl;
import com.sy910.fusion.sdkimpl.CoolPadSdkImpl;
import com.sy910.fusion.sdkimpl.DownjoySdkImpl;
import com.sy910.fusion.sdkimpl.GfanSdkImpl;
import com.sy910.fusion.sdkimpl.GioneeSdkImpl;
import com.sy910.fusion.sdkimpl.HuaWeiSdkImpl;
import com.sy910.fusion.sdkimpl.LenovoSdkPlugin;
import com.sy910.fusion.sdkimpl.MeizuSdkImpl;
import com.sy910.fusion.sdkimpl.MumayiSdkImpl;
import com.sy910.fusion.sdkimpl.MuzhiwanSdkPlugin;
import com.sy910.fusion.sdkimpl.OppoSdkImpl;
import com.sy910.fusion.sdkimpl.QihooSdkImpl;
import com.sy910.fusion.sdkimpl.SdkCenterAdapter;
import com.sy910.fusion.sdkimpl.SnailSdkImpl;
import com.sy910.fusion.sdkimpl.SogouAdapter;
import com.sy910.fusion.sdkimpl.UcSdkAdapter;
import com.sy910.fusion.sdkimpl.UmiPaySdkAdapter;
import com.sy910.fusion.sdkimpl.VivoSdkAdapter;
import com.sy910.fusion.sdkimpl.WandouSdkAdapter;
import com.sy910.fusion.sdkimpl.XiaomiSdkImpl;
import com.sy910.fusion.sdkimpl.YyhSdkAdapter;
import com.sy910.fusion.sdkimpl.ZyPaySdkAdapter;
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.Logger;

public class SdkRouter implements PlatformSdk {
    /**
     * Set from AppInfoUtil in initSdk; PlatformInitTask also reports it.
     */
    int platformId;
    /**
     * Null until initSdk matches a known platform id; the null checks in every forwarding method
     * depend on this.
     */
    PlatformSdk platformImpl;
    /**
     * Only submitRoleLoginData sets this, and nothing in this class sets it back to false;
     * PayOrderTask only warns when it is false.
     */
    boolean roleLoggedIn;//角色是否已登录
    SYFuSionSdkCallBack callback;
    /**
     * Overwritten by most calls, so background tasks that read it later get the activity of the
     * most recent call.
     */
    Activity activity;

    @Override
    public void doLogin(Activity activity) {
        this.activity=activity;
        if(platformImpl!=null){
            platformImpl.doLogin(activity);
        }
    }

    @Override
    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData gameData) {
        this.activity=activity;
        // Marks the role as logged in even when no implementation is set, so a later pay skips the
        // reminder.
        roleLoggedIn = true;
        if (platformImpl != null) {
            platformImpl.submitRoleLoginData(activity, gameData);
        }
    }

    @Override
    public void initSdk(Activity activity, SYFusionSdkInitInfo initInfo, SYFuSionSdkCallBack callBack) {
        this.activity=activity;
        this.callback=callBack;
        // The id comes from the activity's app info; it is stored before the switch so
        // PlatformInitTask can report it.
        platformId= AppInfoUtil.getPlatformId(activity);
        // The switch only assigns on a match, so with an unmatched id platformImpl keeps whatever
        // an earlier initSdk call set, or stays null on the first call.
        switch (platformId) {
            case SYFuSionSDKPlatform.SDK_UC:
                platformImpl = new UcSdkAdapter();
                break;
            case SYFuSionSDKPlatform.SDK_MI:
                platformImpl = new XiaomiSdkImpl();
                break;
            case SYFuSionSDKPlatform.SDK_HUAWEI:
                platformImpl = new HuaWeiSdkImpl();
                break;
            case SYFuSionSDKPlatform.SDK_WDJ:
                platformImpl = new WandouSdkAdapter();
                break;
            case SYFuSionSDKPlatform.SDK_MUMAYI:
                platformImpl = new MumayiSdkImpl();
                break;
            case SYFuSionSDKPlatform.SDK_MEIZU:
                platformImpl = new MeizuSdkImpl();
                break;
            case SYFuSionSDKPlatform.SDK_LENOVO:
                platformImpl = new LenovoSdkPlugin();
                break;
            case SYFuSionSDKPlatform.SDK_CoolPad:
                platformImpl = new CoolPadSdkImpl();
                break;
            case SYFuSionSDKPlatform.SDK_JINLI:
                platformImpl = new GioneeSdkImpl();
                break;
            case SYFuSionSDKPlatform.SDK_JIFENG:
                platformImpl = new GfanSdkImpl();
                break;
            case SYFuSionSDKPlatform.SDK_DANGLE:
                platformImpl = new DownjoySdkImpl();
                break;
            case SYFuSionSDKPlatform.SDK_BAIDUZHUSHOU:
                platformImpl = new BaiduSdkImpl();
                break;
            case SYFuSionSDKPlatform.SDK_ANZHI:
                platformImpl = new AnzhiSdkImpl();
                break;
            case SYFuSionSDKPlatform.SDK_OPPO:
                platformImpl = new OppoSdkImpl();
                break;
            case SYFuSionSDKPlatform.SDK_360:
                platformImpl = new QihooSdkImpl();
                break;
            case SYFuSionSDKPlatform.SDK_FREEMARKET:
                platformImpl = new SnailSdkImpl();
                break;
            case SYFuSionSDKPlatform.SDK_ZHUOYI:
                platformImpl = new ZyPaySdkAdapter();
                break;
            case SYFuSionSDKPlatform.SDK_MZW:
                platformImpl = new MuzhiwanSdkPlugin();
                break;
            case SYFuSionSDKPlatform.SDK_YOUMI:
                platformImpl = new UmiPaySdkAdapter();
                break;
            case SYFuSionSDKPlatform.SDK_VIVO:
                platformImpl = new VivoSdkAdapter();
                break;
            case SYFuSionSDKPlatform.SDK_SOUGOU:
                platformImpl = new SogouAdapter();
                break;
            case SYFuSionSDKPlatform.SDK_YYH:
                platformImpl = new YyhSdkAdapter();
                break;
            case SYFuSionSDKPlatform.SDK_SY:
                platformImpl = new SdkCenterAdapter();
                break;
            default://未找到平台sdk
                break;

        }
        // With no implementation the failure goes straight to the game's callback and no
        // activation report is queued.
        if (platformImpl == null) {
            callback.initCallBack("未找到此平台sdk", SYFuSionSDKState.INIT_FAIL);
        } else {
            platformImpl.initSdk(activity, initInfo, callBack);
            // The activation report is queued on TaskExecutor after the platform's own initSdk
            // returns, and reads platformId and the current activity when it runs.
            TaskExecutor.getInstance().execute(new PlatformInitTask(this));
        } 
    }

    @Override
    public void doPay(Activity activity, SYFusionSdkPayInfo payInfo) {
        this.activity=activity;
        // Checks run in this order: network, init, non-null payInfo, then required fields; each
        // failure shows one toast and returns without creating a task.
        if (!SdkApiClient.isNetworkAvailable(this.activity)) {
            Toast.makeText(this.activity, "请检查您的网络配置，稍后重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (platformImpl == null) {
            Toast.makeText(this.activity, "sdk还没初始化", Toast.LENGTH_SHORT).show();
            return;
        }
        if (payInfo == null) {
            Toast.makeText(this.activity, "充值信息不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every listed string must be non-empty; a rate of zero passes, but a negative rate such
        // as -1 is rejected.
        if (TextUtils.isEmpty(payInfo.getServerId())
                || TextUtils.isEmpty(payInfo.getServerName())
                || TextUtils.isEmpty(payInfo.getCallbackURL())
                || TextUtils.isEmpty(payInfo.getProductId())
                || TextUtils.isEmpty(payInfo.getProductName())
                || TextUtils.isEmpty(payInfo.getRoleId())
                || TextUtils.isEmpty(payInfo.getRoleName())
                || TextUtils.isEmpty(payInfo.getRoleLevel())
                || payInfo.getRate() < 0) {
            Toast.makeText(this.activity, "请填好相应的充值参数", Toast.LENGTH_SHORT).show();
            return;
        }


        Logger.log("pay start time=" + System.currentTimeMillis());
        // A new task is built for each call, since an AsyncTask can be executed only once; the
        // order id is fetched off the main thread and the payment starts in onPostExecute.
        new PayOrderTask(this, payInfo, callback).execute();
    }

    @Override
    public void setResumed(Activity activity, boolean resumed) {
        this.activity=activity;
        if (platformImpl != null) {
            platformImpl.setResumed(activity, resumed);
        }
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        // Logger.enabled changes only when an implementation exists, so setDebugMode before a
        // successful initSdk has no effect.
        if (platformImpl != null) {
            Logger.enabled = debugMode;
            platformImpl.setDebugMode(debugMode);
        }
    }

    @Override
    public void submitExtendsData(Activity activity, SYFusionSdkGameData gameData) {
        this.activity=activity;
        if (platformImpl != null) {
            platformImpl.submitExtendsData(activity, gameData);
        }
    }

    @Override
    public boolean onExit(Activity activity) {
        this.activity=activity;
        // Returns false when init has not set an implementation, otherwise the platform's own
        // answer; showPersonView, getAntiAddiction and logout follow the same rule.
        return platformImpl == null ? false : platformImpl.onExit(activity);
    }

    @Override
    public String buildPayOrder(SYFusionSdkPayInfo payInfo, Activity activity) {
        // The router never builds orders itself; PayOrderTask calls buildPayOrder on platformImpl,
        // not on this class.
        return null;
    }

    @Override
    public boolean getAntiAddiction(Activity activity) {
        this.activity = activity;
        return platformImpl == null ? false : platformImpl.getAntiAddiction(activity);
    }

    @Override
    public void switchAccount(Activity activity) {
        this.activity=activity;
        if(platformImpl!=null){
            platformImpl.switchAccount(activity);
        }
    }

    @Override
    public boolean showPersonView(Activity activity) {
        this.activity=activity;
        return platformImpl==null?false:platformImpl.showPersonView(activity);
    }

    @Override
    public void onRelease(Activity activity) {
        this.activity=activity;
        if(platformImpl!=null){
            platformImpl.onRelease(activity);
        }
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        return platformImpl == null ? false : platformImpl.logout(activity);
    }
}
