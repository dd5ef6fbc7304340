package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;

class PayCancelTask implements Runnable {
    final GioneePayCallBack outer;

    PayCancelTask(GioneePayCallBack gioneePayCallBack) {
        outer=gioneePayCallBack;
    }

    @Override
    public void run() {
        outer.outer.callBack.payCallBack("取消支付", SYFuSionSDKState.PAY_FAIL);
    }
}
