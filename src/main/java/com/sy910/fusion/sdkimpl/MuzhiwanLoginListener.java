/*
 * Hands each Muzhiwan login result, both the code and the token object, to a LoginResultRunnable
 * on the UI thread. There, the verification task can be started and its dialog shown.
 */
package com.sy910.fusion.sdkimpl;

import com.muzhiwan.sdk.login.MzwApiCallback;

class MuzhiwanLoginListener implements MzwApiCallback {
    final MuzhiwanSdkPlugin adapter;

    MuzhiwanLoginListener(MuzhiwanSdkPlugin context) {
        this.adapter = context;
    }

    @Override
    public void onResult(int resultCode, Object result) {
        adapter.activity.runOnUiThread(new LoginResultRunnable(this, resultCode, result));
    }
}
