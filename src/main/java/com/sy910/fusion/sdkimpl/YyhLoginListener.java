/*
 * Forwards the Yyh SDK's account events to the fusion callback and keeps the adapter's userName in
 * step with the signed-in account. Both a login and a successful account switch end in
 * LoginHelper.showLoginSuccess with that account's userName, nickname and ticket.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.yyh.sdk.LoginCallback;
import com.yyh.sdk.YYHAccount;

class YyhLoginListener implements LoginCallback {
    final YyhSdkAdapter yyhSdkAdapter;

    YyhLoginListener(YyhSdkAdapter yyhSdkAdapter) {
        this.yyhSdkAdapter = yyhSdkAdapter;
    }

    @Override
    public void onLoginError() {
        LoginHelper.callLoginCallBack("登录失败", SYFuSionSDKState.LOGIN_FAIL, yyhSdkAdapter.callback);
    }

    @Override
    public void onLoginSuccess(YYHAccount yyhAccount) {
        yyhSdkAdapter.userName = yyhAccount.userName;
        String nickName = yyhAccount.nickName;
        String ticket = yyhAccount.ticket;
        LoginHelper.showLoginSuccess(yyhSdkAdapter.activity, yyhSdkAdapter.userName, nickName, ticket, yyhSdkAdapter.channelId, yyhSdkAdapter.callback);
    }

    @Override
    public void onLogout(YYHAccount yyhAccount) {
        // The logout event only reports success; userName keeps its old value.
        yyhSdkAdapter.callback.logoutCallBack("登出成功", SYFuSionSDKState.LOGOUT_SUCCESS);
    }

    @Override
    public void onSwitchAccount(YYHAccount oldAccount, YYHAccount newAccount) {
        // A null new account is reported with the plain code 2 rather than a named state.
        if (newAccount == null) {
            yyhSdkAdapter.callback.switchAccountCallBack("切换账号失败", 2);
        } else {
            // The switch result is reported before userName is replaced and before the new
            // account's login success is shown.
            yyhSdkAdapter.callback.switchAccountCallBack("切换账号成功", SYFuSionSDKState.SWITCH_SUCECSS);
            yyhSdkAdapter.userName = newAccount.userName;
            String nickName = newAccount.nickName;
            String ticket = newAccount.ticket;

            LoginHelper.showLoginSuccess(yyhSdkAdapter.activity, yyhSdkAdapter.userName, nickName, ticket, yyhSdkAdapter.channelId, yyhSdkAdapter.callback);
        }
    }
}
