/*
 * Posted to the UI thread by DownjoyPayListener on payment success; reports PAY_SUCECSS through
 * the owning DownjoySdkImpl's callback.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;

class PaySuccessRunnable implements Runnable {

        final DownjoyPayListener owner;

        PaySuccessRunnable(DownjoyPayListener downjoyPayListener) {
            owner = downjoyPayListener;
        }

        @Override
        public void run() {
            owner.owner.callBack.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
        }
    }
