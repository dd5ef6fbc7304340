// Stand-in for Sogou's game-centre SDK: the pay result listener.
package com.sogou.gamecenter.sdk.listener;

public interface PayCallbackListener {
    void payFail(int code, String appData, String msg);

    void paySuccess(String orderId, String appData);
}
