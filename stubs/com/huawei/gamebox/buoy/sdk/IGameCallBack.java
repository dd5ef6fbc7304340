// Stand-in for Huawei's game buoy SDK: the listener the buoy reports its init, show, hide and update events to.
package com.huawei.gamebox.buoy.sdk;

public interface IGameCallBack {
    void onDestoryed();

    void onHidenFailed(int code);

    void onHidenSuccessed();

    void onInitFailed(int code);

    void onInitStarted();

    void onInitSuccessed();

    void onShowFailed(int code);

    void onShowSuccssed();

    void onUpdateCheckFinished(UpdateInfo info);

    void onUpdateError(int code);

    void onValidFail();
}
