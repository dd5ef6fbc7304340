/*
 * Receives floating-window lifecycle events through IGameCallBack and forwards only the two
 * initialization outcomes to the game's callback held by the HuaWeiSdkImpl; every other event is
 * ignored.
 */
package com.sy910.fusion.sdkimpl;

import com.huawei.gamebox.buoy.sdk.IGameCallBack;
import com.huawei.gamebox.buoy.sdk.UpdateInfo;
import com.sy910.fusion.entity.SYFuSionSDKState;

class BuoyCallBack implements IGameCallBack {
    /**
     * Owner whose callBack receives the init results; if that callBack is still null when the SDK
     * fires onInitFailed or onInitSuccessed, those calls throw NullPointerException.
     */
    final HuaWeiSdkImpl impl;
    BuoyCallBack(HuaWeiSdkImpl huaWeiSdkImpl) {
        impl=huaWeiSdkImpl;
    }
    @Override
    public void onDestoryed() {
        //游戏退出时被调用
    }

    @Override
    public void onHidenFailed(int code) {
        //隐藏浮标失败时被调用
    }

    @Override
    public void onHidenSuccessed() {
        //隐藏浮标成功时被调用
    }

    @Override
    public void onInitFailed(int code) {
        //初始化失败时被调用
        impl.callBack.initCallBack("初始化失败", SYFuSionSDKState.INIT_FAIL);
    }

    @Override
    public void onInitStarted() {
        //初始化开始时被调用
    }

    @Override
    public void onInitSuccessed() {
        //初始化成功时被调用
        impl.callBack.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
    }

    @Override
    public void onShowFailed(int code) {
        //显示浮标失败时被调用
    }

    @Override
    public void onShowSuccssed() {
        //显示浮标成功时被调用
    }

    @Override
    public void onUpdateCheckFinished(UpdateInfo info) {
        //更新检查完成后调用
    }

    @Override
    public void onUpdateError(int code) {
        //更新错误时被调用
    }

    @Override
    public void onValidFail() {
        //检查不通过时会被调用
    }

}
