/*
 * Maps the finishing code of a pay flow to the game's pay callback: 0 reports PAY_SUCECSS, -2003
 * sends nothing, and -2002 and every other code report PAY_FAIL.
 */
package com.sy910.fusion.sdkimpl;

import com.snailgame.mobilesdk.OnPayProcessListener;
import com.sy910.fusion.entity.SYFuSionSDKState;

class PayProcessListener extends OnPayProcessListener {
    final SnailSdkImpl sdk;
    PayProcessListener(SnailSdkImpl snailSdkImpl) {
        sdk=snailSdkImpl;
    }

    @Override
    public void finishPayProcess(int code) {
        switch (code) {
            case -2002:
                sdk.callBack.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
                break;
            case -2003:
                break;
            case 0:// 支付成功
                sdk.callBack.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
                break;
            default:
                sdk.callBack.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
                break;
        }

    }
}
