/*
 * Receives pay results from GamePayer and posts each outcome to the UI thread as a small Runnable
 * task that calls the game's pay callback.
 */
package com.sy910.fusion.sdkimpl;

import com.gionee.gamesdk.GamePayer;

class GioneePayCallBack extends GamePayer.GamePayCallback {
    final GioneeSdkImpl sdkImpl;

    GioneePayCallBack(GioneeSdkImpl gioneeSdkImpl, GamePayer payer) {
        // GamePayCallback is an inner class of GamePayer, so its constructor needs the enclosing
        // payer instance.
        payer.super();
        sdkImpl = gioneeSdkImpl;
    }

    @Override
    public void onPayCancel() {
        super.onPayCancel();
        sdkImpl.activity.runOnUiThread(new PayCancelTask(this));
    }

    @Override
    public void onPayFail(String message) {
        super.onPayFail(message);
        sdkImpl.activity.runOnUiThread(new PayFailTask(this));
    }

    public void onPaySuccess() {
        sdkImpl.activity.runOnUiThread(new PaySuccessTask(this));
    }

}
