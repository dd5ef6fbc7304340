package com.sy910.fusion.sdkimpl;

import com.zhuoyou.pay.sdk.listener.ZYInitListener;

/**
 * These callbacks are forwarded on whatever thread the SDK uses, with no hop to the UI thread.
 */
class ZyInitListener implements ZYInitListener {
    final ZyPaySdkAdapter zyPaySdkAdapter;

    ZyInitListener(ZyPaySdkAdapter zyPaySdkAdapter) {
        this.zyPaySdkAdapter = zyPaySdkAdapter;
    }

    @Override
    public void iniFail(String msg) {
        zyPaySdkAdapter.callback.initCallBack("初始化失败" + msg,  -1);
    }

    @Override
    public void iniSuccess() {
        zyPaySdkAdapter.callback.initCallBack("初始化成功",  0);
    }
}
