/*
 * Receives the end of the Yyh splash screen opened during init and does nothing.
 */
package com.sy910.fusion.sdkimpl;

import com.yyh.sdk.SplashCallback;

class YyhSplashListener implements SplashCallback {
    final YyhSdkAdapter yyhSdkAdapter;

    YyhSplashListener(YyhSdkAdapter yyhSdkAdapter) {
        this.yyhSdkAdapter = yyhSdkAdapter;
    }

    @Override
    public void onFinish() {

    }
}
