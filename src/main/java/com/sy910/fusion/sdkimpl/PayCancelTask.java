package com.sy910.fusion.sdkimpl;

class PayCancelTask implements Runnable {
    final GioneePayCallBack outer;

    PayCancelTask(GioneePayCallBack gioneePayCallBack) {
        outer=gioneePayCallBack;
    }

    @Override
    public void run() {
        outer.outer.callBack.payCallBack("取消支付", -1);
    }
}
