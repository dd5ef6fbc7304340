/*
 * Relays Zhuoyi payment results to the adapter's callback: fail reports PAY_FAIL and success
 * reports PAY_SUCECSS, each after logging the error text or the Zhuoyi order id under the
 * "MainActivity" tag. Neither posts to the UI thread.
 */
package com.sy910.fusion.sdkimpl;

import android.util.Log;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;
import com.sy910.fusion.entity.SYFuSionSDKState;

class ZyRechargeListener implements ZYRechargeListener {
    final ZyPaySdkAdapter zyPaySdkAdapter;

    ZyRechargeListener(ZyPaySdkAdapter zyPaySdkAdapter) {
        this.zyPaySdkAdapter = zyPaySdkAdapter;
    }

    @Override
    public void fail(PayParams params, String erroMsg) {
        Log.i("MainActivity", "erroMsg--" + erroMsg);
        zyPaySdkAdapter.callback.payCallBack("支付失败",  SYFuSionSDKState.PAY_FAIL);
    }

    @Override
    public void success(PayParams params, String zyOrderId) {
        Log.i("MainActivity", "zyOrderId--" + zyOrderId);
        zyPaySdkAdapter.callback.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
    }
}
