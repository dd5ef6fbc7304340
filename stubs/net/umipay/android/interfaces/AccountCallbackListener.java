// Stand-in for the Umipay SDK: the login and logout listener.
package net.umipay.android.interfaces;

import net.umipay.android.GameUserInfo;

public interface AccountCallbackListener {
    void onLogin(int code, GameUserInfo gameUserInfo);

    void onLogout(int code, Object o);
}
