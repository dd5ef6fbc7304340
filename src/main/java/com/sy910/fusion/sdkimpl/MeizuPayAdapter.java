/*
 * Maps the Meizu pay result code to the fusion pay callback: only code 0 reports completion, and
 * code 2 and every other code report failure with the same message.
 */
package com.sy910.fusion.sdkimpl;

import com.meizu.gamecenter.sdk.MzBuyInfo;
import com.meizu.gamecenter.sdk.MzPayListener;
import com.sy910.fusion.entity.SYFuSionSDKState;

class MeizuPayAdapter implements MzPayListener{
    final MeizuSdkImpl sdk;

        MeizuPayAdapter(MeizuSdkImpl sdk) {
            this.sdk = sdk;
        }

        @Override
        public void onPayResult(int code, MzBuyInfo buyInfo, String msg) {
            switch (code) {
                case 0:
                    sdk.callBack.payCallBack("支付完成",       SYFuSionSDKState.PAY_SUCECSS);
                    break;
                // Code 2 has its own case but the same outcome as the default branch.
                case 2:
                    sdk.callBack.payCallBack("支付失败",     SYFuSionSDKState.PAY_FAIL);
                    break;
                default:
                    sdk.callBack.payCallBack("支付失败",     SYFuSionSDKState.PAY_FAIL);
                    break;
            }

        }
    }
