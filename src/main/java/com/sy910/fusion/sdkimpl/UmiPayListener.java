/*
 * Forwards every Umi pay code unchanged to PayResultTask on the UI thread; the success test on
 * code 2 happens there.
 */
package com.sy910.fusion.sdkimpl;

import net.umipay.android.interfaces.PayCallbackListener;

class UmiPayListener implements PayCallbackListener {
    final UmiPaySdkAdapter umiPaySdkAdapter;

    UmiPayListener(UmiPaySdkAdapter umiPaySdkAdapter) {
        this.umiPaySdkAdapter = umiPaySdkAdapter;
    }

    @Override
    public void onPay(int code) {
        // code==2时表示支付成功，其他值表示支付失败
        umiPaySdkAdapter.activity.runOnUiThread(new PayResultTask(this,code));
    }
}
