/*
 * Switch-account listener for DownjoySdkImpl; its handlers change no state and make no fusion
 * callback.
 */
package com.sy910.fusion.sdkimpl;

import com.downjoy.CallbackListener;

class DownjoySwitchListener extends CallbackListener {
    final DownjoySdkImpl sdkImpl;

    DownjoySwitchListener(DownjoySdkImpl sdkImpl) {
        this.sdkImpl = sdkImpl;
    }

    public void onSwitchAccountAndRestart() {
    }

    public void onError(Error error) {
        error.getMessage();
    }


}
