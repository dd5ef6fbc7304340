/*
 * Runs on the UI thread after onPayFail and reports PAY_FAIL; the SDK's failure message is not
 * passed on.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;

class PayFailTask implements Runnable {
    final GioneePayCallBack owner;

    PayFailTask(GioneePayCallBack gioneePayCallBack) {
        owner=gioneePayCallBack;
    }
    @Override
    public void run() {
        owner.sdkImpl.callBack.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
    }
}
