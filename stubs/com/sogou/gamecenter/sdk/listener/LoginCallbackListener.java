// Stand-in for Sogou's game-centre SDK: the login result listener (loginFail code 1: cancelled).
package com.sogou.gamecenter.sdk.listener;

import com.sogou.gamecenter.sdk.bean.UserInfo;

public interface LoginCallbackListener {
    void loginFail(int code, String msg);

    void loginSuccess(int code, UserInfo user);
}
