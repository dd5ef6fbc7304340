package com.sy910.fusion.sdkimpl;

class PayFailTask implements Runnable {
    final GioneePayCallBack outer;

    PayFailTask(GioneePayCallBack gioneePayCallBack) {
        outer=gioneePayCallBack;
    }
    @Override
    public void run() {
        outer.outer.callBack.payCallBack("支付失败", -1);
    }
}
