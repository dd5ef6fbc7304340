// Stand-in for Oppo's game-centre SDK: the result callback of every SDK call.
package com.nearme.gamecenter.open.api;

public interface ApiCallback {
    void onSuccess(String content, int code);

    void onFailure(String content, int code);
}
