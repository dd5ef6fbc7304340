package com.sy910.fusion.sdkimpl;

import com.gionee.gamesdk.GamePayer;

class GioneePayCallBack extends GamePayer.GamePayCallback {
    final GioneeSdkImpl context;

    GioneePayCallBack(GioneeSdkImpl gioneeSdkImpl, GamePayer payer) {
        payer.super();
        context = gioneeSdkImpl;
    }

    @Override
    public void onPayCancel() {
        super.onPayCancel();
        context.activity.runOnUiThread(new PayCancelTask(this));
    }

    @Override
    public void onPayFail(String message) {
        super.onPayFail(message);
        context.activity.runOnUiThread(new PayFailTask(this));
    }

    public void onPaySuccess() {
        context.activity.runOnUiThread(new PaySuccessTask(this));
    }

}
