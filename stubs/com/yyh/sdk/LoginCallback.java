// Stand-in for the Yingyonghui (YYH) SDK: account events (login, logout, switch).
package com.yyh.sdk;

public interface LoginCallback {
    void onLoginError();

    void onLoginSuccess(YYHAccount account);

    void onLogout(YYHAccount account);

    void onSwitchAccount(YYHAccount oldAccount, YYHAccount newAccount);
}
