/*
 * Turns MumayiSdkImpl logout responses into fusion logout results. Failure reports LOGOUT_FAIL and
 * keeps uid. Success clears uid before LOGOUT_SUCCESS, so anything that reads uid during or after
 * the callback sees no user.
 */
package com.sy910.fusion.sdkimpl;

import com.mumayi.paymentcenter.business.ResponseCallBack;
import com.sy910.fusion.entity.SYFuSionSDKState;

/**
 * 注销回调
 */
class LogoutCallback implements ResponseCallBack {
    final MumayiSdkImpl sdk;

    LogoutCallback(MumayiSdkImpl impl) {
        sdk = impl;
    }

    @Override
    public void onFail(Object object) {
        sdk.callback.logoutCallBack("注销失败", SYFuSionSDKState.LOGOUT_FAIL);
    }

    @Override
    public void onSuccess(Object object) {
        sdk.uid = null;
        sdk.callback.logoutCallBack("注销成功", SYFuSionSDKState.LOGOUT_SUCCESS);
    }
}
