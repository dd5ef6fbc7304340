/*
 * Runs on the UI thread for a cancelled payment; the game gets PAY_FAIL with a cancel message, as
 * no separate cancel state is sent.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;

class PayCancelTask implements Runnable {
    final GioneePayCallBack owner;

    PayCancelTask(GioneePayCallBack gioneePayCallBack) {
        owner=gioneePayCallBack;
    }

    @Override
    public void run() {
        owner.sdkImpl.callBack.payCallBack("取消支付", SYFuSionSDKState.PAY_FAIL);
    }
}
