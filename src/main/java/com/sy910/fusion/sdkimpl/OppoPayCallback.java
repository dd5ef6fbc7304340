/*
 * Maps the result of doFixedKebiPayment to payCallBack: failure sends PAY_FAIL, success sends
 * PAY_SUCECSS, and the SDK's content and code are not passed on.
 */
package com.sy910.fusion.sdkimpl;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.sy910.fusion.entity.SYFuSionSDKState;

class OppoPayCallback implements ApiCallback {
    final OppoSdkImpl owner;

    OppoPayCallback(OppoSdkImpl impl) {
        owner = impl;
    }

    @Override
    public void onFailure(String content, int code) {
        owner.callBack.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
    }

    @Override
    public void onSuccess(String content, int code) {
        owner.callBack.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);

    }
}
