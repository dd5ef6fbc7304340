package com.sy910.fusion.sdkimpl;

class PaySuccessTask implements Runnable {
    final GioneePayCallBack outer;
    PaySuccessTask(GioneePayCallBack gioneePayCallBack) {
        outer=gioneePayCallBack;
    }

    @Override
    public void run() {
        outer.outer.callBack.payCallBack("支付完成", 0);
    }
}
