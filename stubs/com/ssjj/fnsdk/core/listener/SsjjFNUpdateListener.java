// Stand-in for the FN SDK's update-check listener.
package com.ssjj.fnsdk.core.listener;

public interface SsjjFNUpdateListener {
    void onNotNewVersion();
    void onNotSDCard();
    void onCancelForceUpdate();
    void onCancelNormalUpdate();
    void onCheckVersionFailure();
    void onForceUpdateLoading();
    void onNormalUpdateLoading();
    void onNetWorkError();
    void onException(String msg);
}
