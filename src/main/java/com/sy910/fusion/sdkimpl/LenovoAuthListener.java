/*
 * Receives the Lenovo auto-login result. On success, the returned token goes to a LenovoLoginTask
 * for server verification. Otherwise, the login failure is reported straight to the plugin's
 * callback.
 */
package com.sy910.fusion.sdkimpl;

import com.lenovo.lsf.gamesdk.LenovoGameApi;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;

class LenovoAuthListener implements LenovoGameApi.IAuthResult {
    final LenovoSdkPlugin adapter;

    LenovoAuthListener(LenovoSdkPlugin context) {
        this.adapter = context;
    }

    @Override
    public void onFinished(boolean isSuc, String token) {
        if (isSuc) {
            // The token is masked in the log, so the log shows only whether it is null.
            Logger.log("st============" + (token == null ? "null" : "***"));
            String loginResource = token;// lenovo通过st登录
            Logger.log("loginResource=" + (loginResource == null ? "null" : "***"));
            new LenovoLoginTask(adapter, loginResource).execute();
        } else {
            // 登陆取消等操作
            adapter.callback.loginCallBack("登陆失败", "", SYFuSionSDKState.LOGIN_FAIL);
        }
    }
}
