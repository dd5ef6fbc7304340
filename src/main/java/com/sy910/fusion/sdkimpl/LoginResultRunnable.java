/*
 * Handles a Muzhiwan login result on the UI thread. Code 1 with a token starts a MuzhiwanLoginTask
 * to verify it, code 0 or a null token reports failure, and code 4 reports a cancel.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

class LoginResultRunnable implements Runnable {
    final MuzhiwanLoginListener owner;
    final int resultCode;
    final Object result;

    LoginResultRunnable(MuzhiwanLoginListener context, int resultCode, Object result) {
        this.owner = context;
        this.resultCode = resultCode;
        this.result = result;
    }

    @Override
    public void run() {
        String token ;
        // 1表示登陆成功
        if (resultCode == 1) {
            if (result==null)
                LoginHelper.callLoginCallBack("登陆失败",
                        SYFuSionSDKState.LOGIN_FAIL, owner.adapter.callback);
             else
            { token = (String) result;
              // The cast assumes the SDK hands back the token as a String. Any other type throws
              // ClassCastException on the UI thread.
              new MuzhiwanLoginTask(owner.adapter,token).execute();
            }
        } else if (resultCode == 0) {
            LoginHelper.callLoginCallBack("登陆失败",
                    SYFuSionSDKState.LOGIN_FAIL, owner.adapter.callback);
        }
        //取消登陆
        else if (resultCode == 4)
            LoginHelper.callLoginCallBack("取消登陆",
                    SYFuSionSDKState.LOGIN_CANCEL, owner.adapter.callback);
    }
}
