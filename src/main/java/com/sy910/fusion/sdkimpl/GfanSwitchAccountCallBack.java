/*
 * Handles the login result that follows an account switch. A user reports SWITCH_SUCECSS, stores
 * the new uid and runs the usual login-success flow, while a null user or an error reports
 * SWITCH_CANCEL.
 */
package com.sy910.fusion.sdkimpl;

import com.mappn.sdk.uc.GfanUCCallback;
import com.mappn.sdk.uc.User;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

/**
 * 切换账号
 *
 */
class GfanSwitchAccountCallBack implements GfanUCCallback {
    final GfanSdkImpl sdkImpl;
    GfanSwitchAccountCallBack(GfanSdkImpl gfanSdkImpl) {
        sdkImpl=gfanSdkImpl;
    }
    @Override
    public void onSuccess(User user, int result) {
        if (user == null) {
            sdkImpl.callBack.switchAccountCallBack("切换失败", SYFuSionSDKState.SWITCH_CANCEL);
        } else {
            // The switch success is sent before uid is updated and before the login-success flow,
            // so the game sees the switch event first.
            sdkImpl.callBack.switchAccountCallBack("切换成功", SYFuSionSDKState.SWITCH_SUCECSS);
            sdkImpl.uid = user.getUid() + "";

            LoginHelper.showLoginSuccess(sdkImpl.activity,
                    sdkImpl.uid + "", "",
                    user.getToken() + "", sdkImpl.channelId, sdkImpl.callBack);
        }
    }

    @Override
    public void onError(int ret) {
        sdkImpl.callBack.switchAccountCallBack("切换失败", SYFuSionSDKState.SWITCH_CANCEL);
    }
}
