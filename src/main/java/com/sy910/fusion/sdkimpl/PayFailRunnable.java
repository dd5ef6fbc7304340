/*
 * Posted to the UI thread by DownjoyPayListener; reports PAY_FAIL through the callback of the
 * listener's owning DownjoySdkImpl.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;

class PayFailRunnable implements Runnable {

        final DownjoyPayListener owner;

        PayFailRunnable(DownjoyPayListener downjoyPayListener) {
            owner = downjoyPayListener;
        }

        @Override
        public void run() {
            owner.owner.callBack.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
        }
    }
