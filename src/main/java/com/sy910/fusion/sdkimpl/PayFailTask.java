package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;

class PayFailTask implements Runnable {
    final GioneePayCallBack outer;

    PayFailTask(GioneePayCallBack gioneePayCallBack) {
        outer=gioneePayCallBack;
    }
    @Override
    public void run() {
        outer.outer.callBack.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
    }
}
