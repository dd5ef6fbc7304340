/*
 * Reports a failed Umi SDK initialization to the game callback, appending the SDK's message with
 * no separator; for example, msg "timeout" gives "初始化失败timeout".
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;

class InitFailTask implements Runnable {
    final UmiInitListener umiInitListener;
    final String msg;

    InitFailTask(UmiInitListener umiInitListener, String msg) {
        this.umiInitListener = umiInitListener;
        this.msg = msg;
    }

    @Override
    public void run() {
        umiInitListener.umiPaySdkAdapter.callback.initCallBack("初始化失败" + msg, SYFuSionSDKState.INIT_FAIL);
    }
}
