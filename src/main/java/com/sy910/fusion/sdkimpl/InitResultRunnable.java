package com.sy910.fusion.sdkimpl;

/**
 * Only result code 1 counts as a successful init; every other code reports -1.
 */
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
            owner.adapter.callback.initCallBack("初始化成功", 0);
        else
            owner.adapter.callback.initCallBack("初始化失败", -1);
    }
}
