package com.sy910.fusion.sdkimpl;

class PaySuccessRunnable implements Runnable {

        final DownjoyPayListener owner;

        PaySuccessRunnable(DownjoyPayListener downjoyPayListener) {
            owner = downjoyPayListener;
        }

        @Override
        public void run() {
            owner.owner.callBack.payCallBack("支付完成", 0);
        }
    }
