/*
 * Reports the outcome of a Muzhiwan SDK init to the shared callback on the UI thread.
 * MuzhiwanInitListener posts it there, and any result code other than 1 counts as a failure.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;

class InitResultRunnable implements Runnable {
    final MuzhiwanInitListener owner;
    final int resultCode;

    InitResultRunnable(MuzhiwanInitListener context, int resultCode) {
        this.owner = context;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        // 1表示初始化成功
        if (resultCode == 1)
            owner.adapter.callback.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
        else
            owner.adapter.callback.initCallBack("初始化失败", SYFuSionSDKState.INIT_FAIL);
    }
}
