// Stand-in for Xiaomi's game-centre SDK: the pay result listener (code).
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
