package com.sy910.fusion.sdkimpl;

import com.yyh.sdk.ApkInstall;

/**
 * Ignores the SDK install callback.
 */
class YyhInstallListener implements ApkInstall {
    final YyhSdkAdapter outer;

    YyhInstallListener(YyhSdkAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void InstallApkSuccess() {

    }
}
