/*
 * Receives Downjoy payment results and posts the matching payCallBack to the UI thread of the
 * owner's stored activity. Both error callbacks post PayFailRunnable, and success posts
 * PaySuccessRunnable. That activity must be non-null, which doPay ensures by storing it before
 * opening the payment dialog.
 */
package com.sy910.fusion.sdkimpl;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;
import com.sy910.fusion.utils.Logger;

class DownjoyPayListener extends CallbackListener {

        final DownjoySdkImpl owner;

        DownjoyPayListener(DownjoySdkImpl downjoySdkImpl) {
            owner = downjoySdkImpl;
        }

        @Override
        public void onError(Error error) {
            Logger.logWithTag("error message ==" + error.getMessage(), "sdk error");
            owner.activity.runOnUiThread(new PayFailRunnable(this));
        }

        @Override
        public void onPaymentError(DownjoyError error, String vIntentUri) {
            owner.activity.runOnUiThread(new PayFailRunnable(this));
        }

        @Override
        public void onPaymentSuccess(String vIntentUri) {
            System.out.println("dengle order=" + vIntentUri);
            owner.activity.runOnUiThread(new PaySuccessRunnable(this));
        }

    }
