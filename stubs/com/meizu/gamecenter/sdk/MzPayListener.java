// Stand-in for Meizu's game-centre SDK: the pay result listener; code 0 paid, 2 cancelled.
package com.meizu.gamecenter.sdk;

public interface MzPayListener {
    void onPayResult(int code, MzBuyInfo buyInfo, String msg);
}
