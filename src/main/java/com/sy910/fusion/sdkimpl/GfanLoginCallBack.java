/*
 * Turns the result of GfanUCenter.login into a login callback. A user stores its uid on the
 * GfanSdkImpl and goes through LoginHelper.showLoginSuccess, while a null user or an error reports
 * LOGIN_FAIL.
 */
package com.sy910.fusion.sdkimpl;

import com.mappn.sdk.uc.GfanUCCallback;
import com.mappn.sdk.uc.User;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

/**
 * 登录回调接口
 *
 */
class GfanLoginCallBack implements GfanUCCallback {
    final GfanSdkImpl sdkImpl;
    GfanLoginCallBack(GfanSdkImpl gfanSdkImpl) {
        sdkImpl=gfanSdkImpl;
    }
    @Override
    public void onSuccess(User user, int result) {
        if (user == null) {
            sdkImpl.callBack.loginCallBack("登陆失败", "", SYFuSionSDKState.LOGIN_FAIL);
        } else {

            // The uid is stored first because order building and role reports in GfanSdkImpl are
            // skipped while it is empty.
            sdkImpl.uid = user.getUid() + "";

            LoginHelper.showLoginSuccess(sdkImpl.activity,
                    sdkImpl.uid + "",  "", user.getToken() + "", sdkImpl.channelId, sdkImpl.callBack);
        }
    }

    @Override
    public void onError(int ret) {
        sdkImpl.callBack.loginCallBack("登陆失败", "", SYFuSionSDKState.LOGIN_FAIL);
    }
}
