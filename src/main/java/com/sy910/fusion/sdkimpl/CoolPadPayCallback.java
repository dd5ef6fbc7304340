/*
 * Turns the payment library's result into a payCallBack on the owning CoolPadSdkImpl. State code 0
 * counts as paid only when a signature string is present and verifyPayResult accepts it against
 * appConfig[1]. Every other code, a missing signature, or a failed or throwing check is reported
 * as PAY_FAIL.
 */
package com.sy910.fusion.sdkimpl;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.iapppay.interfaces.callback.IPayResultCallback;
import com.sy910.fusion.entity.SYFuSionSDKState;

class CoolPadPayCallback implements IPayResultCallback {

        final CoolPadSdkImpl owner;

        CoolPadPayCallback(CoolPadSdkImpl coolPadSdkImpl) {
            owner = coolPadSdkImpl;
        }

        @Override
        public void onPayResult(int statecode, String signvalue, String resultInfo) {
            switch (statecode) {
                case 0: {
                    if (!TextUtils.isEmpty(signvalue)) {
                        // 用支付公钥校验返回的交易数据签名，签名类型须为RSA
                        boolean flag = false;
                        try {
                            // Any exception while parsing or verifying leaves flag false and is
                            // reported as PAY_FAIL, for example a signvalue without the "&sign="
                            // marker.
                            flag = owner.verifyPayResult(signvalue, CoolPadSdkImpl.appConfig[1]);
                        } catch (Exception e) {
                            // 校验异常按未通过处理
                        }
                        if (flag) {
                            owner.callBack.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
                        } else {
                            owner.callBack.payCallBack("支付完成,签名校验没通过", SYFuSionSDKState.PAY_FAIL);
                        }
                    } else {
                        Log.e("pay", "pay success,but it's signValue is null");
                        Toast.makeText(owner.activity, "没有签名值", Toast.LENGTH_SHORT)
                                .show();
                        owner.callBack.payCallBack("支付完成，签名为空", SYFuSionSDKState.PAY_FAIL);
                        // This early return is the only path that skips the log line after the
                        // switch.
                        return;
                    }
                    break;
                }
                default:
                    // 充值失败
                    owner.callBack.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
                    break;
            }
            Log.d("GoodsActivity", "requestCode:" + statecode + ","
                    + "signvalue:" + signvalue + "," + "resultInfo:"
                    + resultInfo);
        }

    }
