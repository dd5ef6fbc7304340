// Stand-in for Gfan's (mappn) user centre: the login result.
package com.mappn.sdk.uc;

public interface GfanUCCallback {
    void onSuccess(User user, int result);

    void onError(int ret);
}
