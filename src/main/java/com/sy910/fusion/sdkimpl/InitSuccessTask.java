/*
 * Posted to the UI thread by UmiInitListener after a successful Umi init. It first creates the
 * float menu for the adapter's activity, then reports INIT_SUCCESS to the game callback.
 */
package com.sy910.fusion.sdkimpl;

import net.umipay.android.FloatMenu;
import com.sy910.fusion.entity.SYFuSionSDKState;

class InitSuccessTask implements Runnable {
    final UmiInitListener umiInitListener;

    InitSuccessTask(UmiInitListener umiInitListener) {
        this.umiInitListener = umiInitListener;
    }

    @Override
    public void run() {
        //创建浮点菜单
        FloatMenu.getInstance().create(umiInitListener.umiPaySdkAdapter.activity);
        umiInitListener.umiPaySdkAdapter.callback.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
    }
}
