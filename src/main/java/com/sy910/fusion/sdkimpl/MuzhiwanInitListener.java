/*
 * Receives the Muzhiwan init result on whatever thread the SDK uses and re-posts it to the UI
 * thread through InitResultRunnable. Only the result code is kept.
 */
package com.sy910.fusion.sdkimpl;

import com.muzhiwan.sdk.login.MzwApiCallback;

class MuzhiwanInitListener implements MzwApiCallback {
    final MuzhiwanSdkPlugin adapter;

    MuzhiwanInitListener(MuzhiwanSdkPlugin context) {
        this.adapter = context;
    }

    @Override
    public void onResult(int resultCode, Object result) {
        adapter.activity.runOnUiThread(new InitResultRunnable(this, resultCode));
    }
}
