// Stand-in for Qihoo 360's game SDK: the callback that gets each request's JSON answer.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
    void onFinished(String data);
}
