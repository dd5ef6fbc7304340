package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.yyh.sdk.LoginCallback;
import com.yyh.sdk.YYHAccount;

/**
 * Maps YYH account events to fusion callbacks and stores the logged-in name on the adapter.
 */
class YyhLoginListener implements LoginCallback {
    final YyhSdkAdapter outer;

    YyhLoginListener(YyhSdkAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onLoginError() {
        LoginHelper.callLoginCallBack("登录失败", SYFuSionSDKState.LOGIN_FAIL, outer.callback);
    }

    @Override
    public void onLoginSuccess(YYHAccount yyhAccount) {
        outer.userName = yyhAccount.userName;
        String nickName = yyhAccount.nickName;
        String ticket = yyhAccount.ticket;
        LoginHelper.showLoginSuccess(outer.activity, outer.userName, nickName, ticket, outer.channelId, outer.callback);
    }

    @Override
    public void onLogout(YYHAccount yyhAccount) {
        outer.callback.logoutCallBack("登出成功", SYFuSionSDKState.LOGOUT_SUCCESS);
    }

    @Override
    public void onSwitchAccount(YYHAccount yyhAccount, YYHAccount yyhAccount1) {
        if (yyhAccount1 == null) {
            outer.callback.switchAccountCallBack("切换账号失败", 2);
        } else {
            outer.callback.switchAccountCallBack("切换账号成功", SYFuSionSDKState.SWITCH_SUCECSS);
            outer.userName = yyhAccount1.userName;
            String nickName = yyhAccount1.nickName;
            String ticket = yyhAccount1.ticket;

            LoginHelper.showLoginSuccess(outer.activity, outer.userName, nickName, ticket, outer.channelId, outer.callback);
        }
    }
}
