/*
 * Receives the Yyh SDK's install-success event, which is registered at SDK init, and does nothing
 * with it.
 */
package com.sy910.fusion.sdkimpl;

import com.yyh.sdk.ApkInstall;

class YyhInstallListener implements ApkInstall {
    final YyhSdkAdapter yyhSdkAdapter;

    YyhInstallListener(YyhSdkAdapter yyhSdkAdapter) {
        this.yyhSdkAdapter = yyhSdkAdapter;
    }

    @Override
    public void InstallApkSuccess() {

    }
}
