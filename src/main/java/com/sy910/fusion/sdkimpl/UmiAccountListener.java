/*
 * Receives Umi login and logout events and moves the work onto the UI thread through the adapter's
 * activity, choosing LoginSuccessTask, LoginCancelTask or LogoutTask.
 */
package com.sy910.fusion.sdkimpl;

import net.umipay.android.GameUserInfo;
import net.umipay.android.interfaces.AccountCallbackListener;

class UmiAccountListener implements AccountCallbackListener {
    final UmiPaySdkAdapter umiPaySdkAdapter;

    UmiAccountListener(UmiPaySdkAdapter umiPaySdkAdapter) {
        this.umiPaySdkAdapter = umiPaySdkAdapter;
    }

    @Override
    public void onLogin(int code, GameUserInfo gameUserInfo) {
        // Success needs both code 0 and non-null user info; code 0 with null info is treated as a
        // failed login.
        if (code == 0 && gameUserInfo != null) {
            //登录成功
            umiPaySdkAdapter.activity.runOnUiThread(new LoginSuccessTask(this, gameUserInfo));
        } else {
            //登录失败
            umiPaySdkAdapter.activity.runOnUiThread(new LoginCancelTask(this));
        }
    }

    @Override
    public void onLogout(int code, Object o) {
        // A logout with a nonzero code is ignored: the uid stays set and no callback fires.
        if (code == 0) {
            //注销成功
            umiPaySdkAdapter.activity.runOnUiThread(new LogoutTask(this));
        }
    }
}
