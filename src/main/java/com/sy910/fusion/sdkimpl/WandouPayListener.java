/*
 * Maps the Wandoujia pay outcome onto the fusion pay callback; only success or failure is passed
 * on, not the PayResult details.
 */
package com.sy910.fusion.sdkimpl;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnPayFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.PayResult;
import com.sy910.fusion.entity.SYFuSionSDKState;

class WandouPayListener implements OnPayFinishedListener {
    final WandouSdkAdapter adapter;

    WandouPayListener(WandouSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPayFail(PayResult payResult) {
        adapter.callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
    }

    @Override
    public void onPaySuccess(PayResult payResult) {
        adapter.callback.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
    }
}
