// Stand-in for the Muzhiwan SDK: the one result callback of init, login and pay.
package com.muzhiwan.sdk.login;

public interface MzwApiCallback {
    void onResult(int resultCode, Object object);
}
