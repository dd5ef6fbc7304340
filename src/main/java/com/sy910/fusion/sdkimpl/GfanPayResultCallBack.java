/*
 * Maps the result of GfanPay.pay to the game's pay callback: onSuccess reports PAY_SUCECSS and
 * onError reports PAY_FAIL, ignoring the user and order arguments.
 */
package com.sy910.fusion.sdkimpl;

import com.mappn.sdk.pay.GfanPayCallback;
import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.uc.User;
import com.sy910.fusion.entity.SYFuSionSDKState;

class GfanPayResultCallBack implements GfanPayCallback {
    final GfanSdkImpl sdkImpl;
    GfanPayResultCallBack(GfanSdkImpl gfanSdkImpl) {
        sdkImpl=gfanSdkImpl;
    }
    @Override
    public void onSuccess(User user, Order order) {
        sdkImpl.callBack.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);

    }

    @Override
    public void onError(User user) {
        sdkImpl.callBack.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);

    }
}
