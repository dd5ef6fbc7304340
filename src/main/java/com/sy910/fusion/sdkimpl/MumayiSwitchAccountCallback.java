/*
 * Handles MumayiSdkImpl account-switch responses. Failure reports SWITCH_CANCEL. Success clears
 * uid and starts a fresh doLogin on the stored activity without sending any switch result, so the
 * new account is reported only through the login path.
 */
package com.sy910.fusion.sdkimpl;

import com.mumayi.paymentcenter.business.ResponseCallBack;
import com.sy910.fusion.entity.SYFuSionSDKState;

/**
 * 切换账号回调
 */
class MumayiSwitchAccountCallback implements ResponseCallBack {
    final MumayiSdkImpl sdk;

    MumayiSwitchAccountCallback(MumayiSdkImpl impl) {
        sdk = impl;
    }

    @Override
    public void onFail(Object object) {
        sdk.callback.switchAccountCallBack("切换账号失败", SYFuSionSDKState.SWITCH_CANCEL);
    }

    @Override
    public void onSuccess(Object object) {
        //切换成功，将uid置为空
        sdk.uid = null;
        //重新登录
        sdk.doLogin(sdk.activity);
    }
}
