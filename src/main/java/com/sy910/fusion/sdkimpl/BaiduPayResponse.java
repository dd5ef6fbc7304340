/*
 * Maps Baidu payment result codes onto the adapter's payCallBack and logs a readable message.
 * Codes 0 and -32 are both reported as PAY_SUCECSS with "支付完成", while -31 and -30 are reported as
 * PAY_FAIL.
 */
package com.sy910.fusion.sdkimpl;

import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;

class BaiduPayResponse implements IResponse<PayOrderInfo> {
    final BaiduSdkImpl baiduSdkImpl;

    BaiduPayResponse(BaiduSdkImpl baiduSdkImpl) {
        this.baiduSdkImpl = baiduSdkImpl;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
        handlePayResult(resultCode, resultDesc, extraData);
    }

    public void handlePayResult(int resultCode, String resultDesc, PayOrderInfo extraData) {
        String resultMsg = "";
        switch (resultCode) {
            case 0:
                resultMsg = "支付成功:" + resultDesc;
                baiduSdkImpl.callBack.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
                break;
            case -31:
                resultMsg = "支付失败：" + resultDesc;
                baiduSdkImpl.callBack.payCallBack("支付失败",  SYFuSionSDKState.PAY_FAIL);
                break;
            case -30:
                resultMsg = "取消支付";
                baiduSdkImpl.callBack.payCallBack("取消支付", SYFuSionSDKState.PAY_FAIL);
                break;
            // -32 means the order was submitted but the outcome is unknown; it still gets the
            // success state, so the game sees the same result as for code 0.
            case -32:
                resultMsg = "订单已经提交，支付结果未知";
                baiduSdkImpl.callBack.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
                break;
            // Unlisted codes make no callback at all; only the log line is written, with an empty
            // message.
            default:
                break;
        }
        Logger.log("支付结果--" + resultMsg);
    }
}
