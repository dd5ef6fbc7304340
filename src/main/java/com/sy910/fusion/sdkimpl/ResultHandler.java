/*
 * Handles two kinds of messages on the handler's thread for HuaWeiSdkImpl. Message 999 carries the
 * key reply posted by KeyFetchTask; when both keys are present, init goes on through initBuoy,
 * otherwise INIT_FAIL is sent. Message 888 carries a pay result JSON that becomes PAY_SUCECSS or
 * PAY_FAIL. Other message codes are ignored, and any exception, such as bad JSON or a missing
 * field, is printed and swallowed, so the game then gets no callback.
 */
package com.sy910.fusion.sdkimpl;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ResultHandler extends Handler {
    final HuaWeiSdkImpl impl;

    ResultHandler(HuaWeiSdkImpl huaWeiSdkImpl) {
        impl=huaWeiSdkImpl;
    }

    @Override
    public void handleMessage(Message msg) {

        try {
            switch (msg.what) {
                case 999:
                    String keyInfo = (String) msg.obj;
                    // An empty reply means the key request returned nothing, so init ends here
                    // with INIT_FAIL.
                    if (TextUtils.isEmpty(keyInfo)) {
                        impl.callBack.initCallBack("初始化失败,获取参数失败", SYFuSionSDKState.INIT_FAIL);
                        return;
                    }
                    // A reply that is not JSON throws here, and init gets no callback because the
                    // catch only prints it.
                    JSONObject keyjson = new JSONObject(keyInfo);
                    String pay_key = keyjson.optString("pay_key");
                    String float_key = keyjson.optString("float_key");

                    // optString returns an empty string for a missing key, so both absent and
                    // empty keys fail init.
                    if (TextUtils.isEmpty(pay_key) || TextUtils.isEmpty(float_key)) {
                        impl.callBack.initCallBack("初始化失败,获取参数失败", SYFuSionSDKState.INIT_FAIL);
                    } else {
                       
                        impl.initBuoy(pay_key, float_key);
                    }
                    break;
                case 888:
                    String result = (String) msg.obj;
                    Logger.log("GET PAY RESULT " + result);
                    JSONObject returnJson = new JSONObject(result);
                    // getString throws for a missing field; the catch below then drops the message
                    // without any pay callback.
                    String retCode = returnJson.getString("returnCode");
                    if (retCode.equals("0")) {
                        String resultInfo = returnJson.getString("errMsg");
                        // returnCode "0" with any errMsg other than "success" sends no callback.
                        if (resultInfo.equals("success")) {// 支付成功
                            String amount = returnJson.getString("amount");
                            returnJson.getString("sign");
                            String orderId = returnJson.getString("orderID");
                            String requestId = returnJson
                                    .getString("requestId");
                            String userName = returnJson.getString("userName");
                            String time = returnJson.getString("time");
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("userName", userName);
                            map.put("orderID", orderId);
                            map.put("amount", amount);
                            map.put("errMsg", resultInfo);
                            map.put("time", time);
                            map.put("requestId", requestId);
                            impl.callBack.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
                        }

                    } else {
                        // Code 30002 and every other nonzero code report the same PAY_FAIL.
                        if (retCode.equals("30002")) {
                            impl.callBack.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
                        } else {
                            //支付失败
                            impl.callBack.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
