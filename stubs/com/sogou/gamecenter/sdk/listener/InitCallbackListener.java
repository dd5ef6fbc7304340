// Stand-in for Sogou's game-centre SDK: the init result listener.
package com.sogou.gamecenter.sdk.listener;

public interface InitCallbackListener {
    void initFail(int code, String msg);

    void initSuccess();
}
