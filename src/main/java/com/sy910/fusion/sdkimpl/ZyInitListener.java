/*
 * Passes Zhuoyi init results straight to the adapter's stored callback without moving to the UI
 * thread; on failure, the SDK message is appended directly after the failure text.
 */
package com.sy910.fusion.sdkimpl;

import com.zhuoyou.pay.sdk.listener.ZYInitListener;
import com.sy910.fusion.entity.SYFuSionSDKState;

class ZyInitListener implements ZYInitListener {
    final ZyPaySdkAdapter zyPaySdkAdapter;

    ZyInitListener(ZyPaySdkAdapter zyPaySdkAdapter) {
        this.zyPaySdkAdapter = zyPaySdkAdapter;
    }

    @Override
    public void iniFail(String msg) {
        zyPaySdkAdapter.callback.initCallBack("初始化失败" + msg,  SYFuSionSDKState.INIT_FAIL);
    }

    @Override
    public void iniSuccess() {
        zyPaySdkAdapter.callback.initCallBack("初始化成功",  SYFuSionSDKState.INIT_SUCCESS);
    }
}
