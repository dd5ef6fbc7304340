package com.sy910.fusion.sdkimpl;

import com.gionee.gamesdk.GamePayer;

class GioneePayCallBack extends GamePayer.GamePayCallback {
    final GioneeSdkImpl outer;

    GioneePayCallBack(GioneeSdkImpl gioneeSdkImpl, GamePayer payer) {
        payer.super();
        outer = gioneeSdkImpl;
    }

    @Override
    public void onPayCancel() {
        super.onPayCancel();
        outer.activity.runOnUiThread(new PayCancelTask(this));
    }

    @Override
    public void onPayFail(String message) {
        super.onPayFail(message);
        outer.activity.runOnUiThread(new PayFailTask(this));
    }

    public void onPaySuccess() {
        outer.activity.runOnUiThread(new PaySuccessTask(this));
    }

}
