/*
 * Posted to the UI thread by UmiAccountListener after a successful Umi login. It stores the user's
 * uid on the adapter, shows the float menu, and then passes the uid and the sign value, used as
 * the token, to LoginHelper.showLoginSuccess.
 */
package com.sy910.fusion.sdkimpl;

import net.umipay.android.FloatMenu;
import net.umipay.android.GameUserInfo;

import com.sy910.fusion.utils.LoginHelper;

class LoginSuccessTask implements Runnable {
    final UmiAccountListener umiAccountListener;
    final GameUserInfo gameUserInfo;

    LoginSuccessTask(UmiAccountListener umiAccountListener, GameUserInfo gameUserInfo) {
        this.umiAccountListener = umiAccountListener;
        this.gameUserInfo = gameUserInfo;
    }

    @Override
    public void run() {
        // The uid has to be set first, because the adapter's order, report and float-menu methods
        // return early while it is empty.
        umiAccountListener.umiPaySdkAdapter.uid = gameUserInfo.getUid();
        //显示浮点按钮
        FloatMenu.getInstance().show(umiAccountListener.umiPaySdkAdapter.activity);
        String token = gameUserInfo.getSign();
        LoginHelper.showLoginSuccess(umiAccountListener.umiPaySdkAdapter.activity,
                umiAccountListener.umiPaySdkAdapter.uid, "",
                token, umiAccountListener.umiPaySdkAdapter.channelCode,
                umiAccountListener.umiPaySdkAdapter.callback);
    }
}
