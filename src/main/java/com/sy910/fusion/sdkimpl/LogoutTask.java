/*
 * Posted by UmiAccountListener after a successful logout. It hides the float menu, clears the uid
 * so the adapter's uid-gated methods become no-ops, and then reports LOGOUT_SUCCESS.
 */
package com.sy910.fusion.sdkimpl;

import net.umipay.android.FloatMenu;
import com.sy910.fusion.entity.SYFuSionSDKState;

class LogoutTask implements Runnable {
    final UmiAccountListener umiAccountListener;

    LogoutTask(UmiAccountListener umiAccountListener) {
        this.umiAccountListener = umiAccountListener;
    }

    @Override
    public void run() {
        FloatMenu.getInstance().hide(umiAccountListener.umiPaySdkAdapter.activity);
        umiAccountListener.umiPaySdkAdapter.uid = null;
        umiAccountListener.umiPaySdkAdapter.callback.logoutCallBack("账号已注销", SYFuSionSDKState.LOGOUT_SUCCESS);
    }
}
