/*
 * Turns logout results for DownjoySdkImpl into logoutCallBack calls on the owner's callBack.
 * onError and onLogoutError report LOGOUT_FAIL, and the latter also logs the message.
 * onLogoutSuccess clears the owner's userId before reporting LOGOUT_SUCCESS.
 */
package com.sy910.fusion.sdkimpl;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;

class DownjoyLogoutListener extends CallbackListener {
    final DownjoySdkImpl sdkImpl;

    DownjoyLogoutListener(DownjoySdkImpl sdkImpl) {
        this.sdkImpl = sdkImpl;
    }

    public void onError(Error error) {
        sdkImpl.callBack.logoutCallBack("注销失败", SYFuSionSDKState.LOGOUT_FAIL);
    }

    public void onLogoutError(DownjoyError error) {
        error.getMErrorCode();
        Logger.log(error.getMErrorMessage() + "=logout");
        sdkImpl.callBack.logoutCallBack("注销失败", SYFuSionSDKState.LOGOUT_FAIL);
    }

    public void onLogoutSuccess() {

        sdkImpl.userId = null;
        sdkImpl.callBack.logoutCallBack("注销成功", SYFuSionSDKState.LOGOUT_SUCCESS);
    }

}
