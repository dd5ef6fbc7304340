// Stand-in for Sogou's game-centre SDK: the user switch listener (switchSuccess code 1014: no account chosen).
package com.sogou.gamecenter.sdk.listener;

import com.sogou.gamecenter.sdk.bean.UserInfo;

public interface SwitchUserListener {
    void switchFail(int code, String msg);

    void switchSuccess(int code, UserInfo user);
}
