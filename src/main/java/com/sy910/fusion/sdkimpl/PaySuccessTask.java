package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;

class PaySuccessTask implements Runnable {
    final GioneePayCallBack outer;
    PaySuccessTask(GioneePayCallBack gioneePayCallBack) {
        outer=gioneePayCallBack;
    }

    @Override
    public void run() {
        outer.outer.callBack.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
    }
}
