// Stand-in for the FN SDK's user listener: login, switch and logout answers.
package com.ssjj.fnsdk.core.listener;

import com.ssjj.fnsdk.core.entity.SsjjFNUser;

public interface SsjjFNUserListener {
    void onLoginSucceed(SsjjFNUser user);
    void onLoginFailed(String msg);
    void onLoginCancel();
    void onSwitchUser(SsjjFNUser user);
    void onLogout();
    void onLogoutException(String msg);
}
