/*
 * Public singleton entry point that a game calls from its Application and Activity lifecycle and
 * for login, pay and account actions. Most calls forward to one SdkRouter created with the
 * singleton, which picks the platform implementation in initSYFuSionSdk. Until then the other
 * forwarded calls do nothing or return false, and doPay only shows a toast. The Application hooks
 * and onStop instead read the platform id from the context they are given and call a single
 * platform's static hook directly, so they do not depend on init.
 */
package com.sy910.fusion;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFuSionSDKPlatform;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.sdkimpl.BaiduSdkImpl;
import com.sy910.fusion.sdkimpl.MeizuSdkImpl;
import com.sy910.fusion.sdkimpl.SogouAdapter;
import com.sy910.fusion.sdkimpl.VivoSdkAdapter;
import com.sy910.fusion.sdkimpl.WandouSdkAdapter;
import com.sy910.fusion.sdkimpl.XiaomiSdkImpl;
import com.sy910.fusion.utils.AppInfoUtil;

public class SYFuSionSdk {
    private SdkRouter  impl;
    private static SYFuSionSdk instance;
    /**
     * Holds the activity from the first initSYFuSionSdk call; later init calls leave it unchanged,
     * and onActivityResult reads the platform id through it.
     */
    private Context mContext;

    private SYFuSionSdk() {
        impl = new SdkRouter();
    }

    /**
     * Synchronized so concurrent first calls create one instance; every later call returns that
     * same object and its router.
     */
    public synchronized static SYFuSionSdk getInstance() {
        if (instance == null) {
            instance = new SYFuSionSdk();
        }
        return instance;
    }

    /**
     * 需在Application的attachBaseContext()方法中调用
     *
     * @param context
     */
    public void applicationAttachBaseContext(Context context){
        // Runs only for that platform; any other id skips plugin setup.
        if (SYFuSionSDKPlatform.SDK_WDJ == getSDKPlatFormID(context)) {
            WandouSdkAdapter.initPlugin(context);
        }
    }

    /**
     * 各平台需要在application中初始化的函数写入此处
     *
     * @param application
     */
    public void applicationOnCreate(Application application){
        // The platform id is read again for each comparison; at most one branch runs, and
        // platforms other than these four get no Application-level setup.
        if (SYFuSionSDKPlatform.SDK_WDJ == getSDKPlatFormID(application)) {
            WandouSdkAdapter.initApplication(application);
        } else if (SYFuSionSDKPlatform.SDK_MEIZU == getSDKPlatFormID(application)) {
            MeizuSdkImpl.initPlatform(application);
        } else if(SYFuSionSDKPlatform.SDK_MI == getSDKPlatFormID(application)){
            XiaomiSdkImpl.onApplicationCreate(application);
        }else if(SYFuSionSDKPlatform.SDK_SOUGOU == getSDKPlatFormID(application)){
            SogouAdapter.init(application);
        }
    }

    /**
     * sdk登录接口
     *
     * @param activity
     */
    public void doLogin(Activity activity) {
        // Forwards to the router's doLogin, which records the activity and hands it to the
        // platform implementation; before initSYFuSionSdk it does nothing.
        impl.doLogin(activity);
    }

    /**
     * 充值接口
     *
     * @param activity
     * @param pay
     */
    public void doPay(Activity activity, SYFusionSdkPayInfo pay) {
        impl.doPay(activity, pay);
    }

    /**
     * Returns the router's getAntiAddiction result; false when no platform implementation is set.
     */
    public boolean getAntiAddiction(Activity activity){
        return impl.getAntiAddiction(activity);
    }
    /**
     * 获取当前sdk所用平台标识
     *
     * @param context
     * @return
     */
    public int getSDKPlatFormID(Context context) {
        return AppInfoUtil.getPlatformId(context);
    }

    /**
     * 游戏初始化信息
     *
     * @param mContext
     * @param info     后续所有接口调用需这个初始化才能成功
     */
    public void initSYFuSionSdk(Activity mContext, SYFusionSdkInitInfo info, SYFuSionSdkCallBack callback) {
        if (mContext == null) {
            try {
                throw new Exception("activity is null");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.mContext == null) {
            this.mContext = mContext;
        }
        impl.initSdk(mContext, info, callback);
        // Debug mode is applied after init because the router ignores setDebugMode while no
        // implementation is set, so an unknown platform leaves Logger.enabled as it was.
        impl.setDebugMode(info.isDebug());
    }

    public boolean logout(Activity activity){
        // Returns false when init has not set a platform implementation, otherwise the platform's
        // own result.
        return impl.logout(activity);
    }
    /**
     * 需要在activity的onActivityResult()方法中调用该方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (SYFuSionSDKPlatform.SDK_VIVO == getSDKPlatFormID(mContext)) {
            VivoSdkAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean onExit(Activity activity){
        return impl.onExit(activity);
    }
    /**
     * 游戏内不调用没事
     *
     * @param activity
     */
    public void onNewIntent(Activity activity) {
    }
    /**
     * 要在activity的onPause方法中调用
     *
     * @param activity
     */
    public void onPause(Activity activity) {
        // Pause and resume both go through setResumed, with false here and true in onResume.
        impl.setResumed(activity, false);
    }

    public void onRelease(Activity activity) {
        impl.onRelease(activity);
    }

    public void onResume(Activity activity) {
        impl.setResumed(activity, true);
    }

    public void onStop(Activity activity) {
        // Only this platform has a stop hook; on any other id onStop does nothing.
        if (SYFuSionSDKPlatform.SDK_BAIDUZHUSHOU == getSDKPlatFormID(activity)) {
            BaiduSdkImpl.stopAdPage();
        }
    }

    public void onWindowFocusChange(boolean hasFocus){

    }

    public boolean showPersonView(Activity activity){
       return impl.showPersonView(activity);
    }
    public void submitExtendsData(Activity activity, SYFusionSdkGameData data) {
        impl.submitExtendsData(activity,data);
    }

    public void submitRoleLoginData(Activity activity, SYFusionSdkGameData data) {
        impl.submitRoleLoginData(activity, data);
    }

    public void switchAccount(Activity activity) {
        impl.switchAccount(activity);
    }
}
