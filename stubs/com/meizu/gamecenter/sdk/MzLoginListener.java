// Stand-in for Meizu's game-centre SDK: the login (and switch-account) result listener; code 0 signed in, 2 cancelled.
package com.meizu.gamecenter.sdk;

public interface MzLoginListener {
    void onLoginResult(int code, MzAccountInfo accountInfo, String msg);
}
