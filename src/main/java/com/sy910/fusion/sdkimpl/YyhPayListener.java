/*
 * Reports pay success only for result code 2001; every other code is reported as a failure, and
 * the message and order id from the SDK are not passed on.
 */
package com.sy910.fusion.sdkimpl;

import com.yyh.sdk.PayCallback;
import com.sy910.fusion.entity.SYFuSionSDKState;

class YyhPayListener implements PayCallback {
    final YyhSdkAdapter yyhSdkAdapter;

    YyhPayListener(YyhSdkAdapter yyhSdkAdapter) {
        this.yyhSdkAdapter = yyhSdkAdapter;
    }

    @Override
    public void onPayResult(int resultCode, String msg, String orderId) {
        if (2001 == resultCode) {
            // 支付成功
            yyhSdkAdapter.callback.payCallBack("支付成功",SYFuSionSDKState.PAY_SUCECSS);
        } else {
            yyhSdkAdapter.callback.payCallBack("支付失败",SYFuSionSDKState.PAY_FAIL);
        }
    }
}
