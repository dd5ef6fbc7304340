/*
 * Moves each Muzhiwan pay result onto the UI thread through PayResultRunnable. It keeps only the
 * result code and drops the result object.
 */
package com.sy910.fusion.sdkimpl;

import com.muzhiwan.sdk.login.MzwApiCallback;

class MuzhiwanPayListener implements MzwApiCallback {
    final MuzhiwanSdkPlugin adapter;

    MuzhiwanPayListener(MuzhiwanSdkPlugin context) {
        this.adapter = context;
    }

    @Override
    public void onResult(int resultCode, Object result) {
        adapter.activity.runOnUiThread(new PayResultRunnable(this, resultCode));
    }
}
