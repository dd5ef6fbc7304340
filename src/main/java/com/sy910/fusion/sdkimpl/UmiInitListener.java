/*
 * Receives the Umi SDK init result and posts a task onto the UI thread via the adapter's activity:
 * InitSuccessTask for code 0, or InitFailTask with the SDK message for any other code.
 */
package com.sy910.fusion.sdkimpl;

import net.umipay.android.interfaces.InitCallbackListener;

class UmiInitListener implements InitCallbackListener {

    final UmiPaySdkAdapter umiPaySdkAdapter;

    UmiInitListener(UmiPaySdkAdapter umiPaySdkAdapter) {
        this.umiPaySdkAdapter = umiPaySdkAdapter;
    }

    @Override
    public void onSdkInitFinished(int code, String msg) {
        if (code == 0) {
            //初始化成功
            umiPaySdkAdapter.activity.runOnUiThread(new InitSuccessTask(this));
        } else {
            //初始化失败
            umiPaySdkAdapter.activity.runOnUiThread(new InitFailTask(this, msg));
        }
    }
}
