/*
 * Maps the Lenovo pay result code onto the shared pay callback. 1001 is reported as completed, and
 * 1003 and every other code as a failure; only the 1003 branch logs "return cancel".
 */
package com.sy910.fusion.sdkimpl;

import com.lenovo.lsf.gamesdk.LenovoGameApi;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;

class LenovoPayListener implements LenovoGameApi.IPayResult {
    final LenovoSdkPlugin adapter;

    LenovoPayListener(LenovoSdkPlugin context) {
        this.adapter = context;
    }

    @Override
    public void onPayResult(int resultCode, String dataString, String extra) {
        // dataString and extra are not read; the code alone decides the outcome.
        if (1001 == resultCode) {
            adapter.callback.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
        } else if (1003 == resultCode) {
            adapter.callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
            Logger.log("return cancel");
        } else {
            Logger.log("支付失败");
            adapter.callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
        }
    }
}
