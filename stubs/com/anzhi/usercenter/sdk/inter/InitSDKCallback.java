// Stand-in for Anzhi's user-centre SDK: the init-finished callback.
package com.anzhi.usercenter.sdk.inter;

public interface InitSDKCallback {
    void ininSdkCallcack();
}
