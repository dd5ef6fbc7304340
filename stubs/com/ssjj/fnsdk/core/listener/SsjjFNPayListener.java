// Stand-in for the FN SDK's pay listener.
package com.ssjj.fnsdk.core.listener;

public interface SsjjFNPayListener {
    void onSucceed();
    void onFailed(String errorMsg);
    void onCancel();
}
