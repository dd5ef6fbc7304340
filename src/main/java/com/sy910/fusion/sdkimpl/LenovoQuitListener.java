/*
 * Forwards the Lenovo quit result to the exit callback, always as EXIT_SUCECSS, with the status
 * text as the message. A null status becomes "null".
 */
package com.sy910.fusion.sdkimpl;

import com.lenovo.lsf.gamesdk.LenovoGameApi;
import com.sy910.fusion.entity.SYFuSionSDKState;

class LenovoQuitListener implements LenovoGameApi.IQuitCallback {
    final LenovoSdkPlugin adapter;

    LenovoQuitListener(LenovoSdkPlugin context) {
        this.adapter = context;
    }

    @Override
    public void onFinished(String status) {
        adapter.callback.exitCallBack(status + "", SYFuSionSDKState.EXIT_SUCECSS);
    }
}
