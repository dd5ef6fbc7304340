/*
 * Turns a Umi pay code into the game's pay callback; it runs on the UI thread because
 * UmiPayListener posts it there.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;

class PayResultTask implements Runnable {
    final UmiPayListener umiPayListener;
    final int code;

    PayResultTask(UmiPayListener umiPayListener, int code) {
        this.umiPayListener = umiPayListener;
        this.code = code;
    }

    @Override
    public void run() {
        // Only code 2 counts as success; every other value, for example 0 or 1, is reported as
        // PAY_FAIL.
        if (code != 2) {
            umiPayListener.umiPaySdkAdapter.callback.payCallBack("支付失败" , SYFuSionSDKState.PAY_FAIL);
        } else {
            umiPayListener.umiPaySdkAdapter.callback.payCallBack("支付成功" , SYFuSionSDKState.PAY_SUCECSS);
        }
    }
}
