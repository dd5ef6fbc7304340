/*
 * Turns a Muzhiwan pay result code into a pay callback on the UI thread, after MuzhiwanPayListener
 * re-posts it. Only code 1 is reported as completed.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;

/**
 * Code 3 (user still paying) fires no callback; every other code but 1 reports -1.
 */
class PayResultRunnable implements Runnable {
    final MuzhiwanPayListener owner;
    final int resultCode;

    PayResultRunnable(MuzhiwanPayListener context, int resultCode) {
        this.owner = context;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        // 1表示支付成功
        if (resultCode == 1) {
            owner.adapter.callback.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
        }
        // 用户正在支付
        else if (resultCode == 3) {
        }
        // 取消支付
        else if (resultCode == 4) {
            // Codes 4, 5 and any other code all send the same failure message and state, so the
            // callback cannot tell a cancel from an error.
            owner.adapter.callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
        }
        // 其它错误
        else if (resultCode == 5) {
            owner.adapter.callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
        } else {
            owner.adapter.callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
        }
    }
}
