/*
 * Runs on the UI thread after onPaySuccess and reports PAY_SUCECSS through the owner's SdkImpl
 * callback.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;

class PaySuccessTask implements Runnable {
    final GioneePayCallBack owner;
    PaySuccessTask(GioneePayCallBack gioneePayCallBack) {
        owner=gioneePayCallBack;
    }

    @Override
    public void run() {
        owner.sdkImpl.callBack.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
    }
}
