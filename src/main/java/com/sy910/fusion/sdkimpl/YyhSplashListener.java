package com.sy910.fusion.sdkimpl;

import com.yyh.sdk.SplashCallback;

/**
 * Ignores the end of the splash screen; initSdk reports success without waiting for it.
 */
class YyhSplashListener implements SplashCallback {
    final YyhSdkAdapter outer;

    YyhSplashListener(YyhSdkAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onFinish() {

    }
}
