/*
 * Any message posted to this handler, whatever its what or arg values, runs the owner's
 * userCenter.checkLogin on the thread of the Looper given at construction.
 */
package com.sy910.fusion.sdkimpl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在指定的 Looper 上检查登录状态
 */
class LoginHandler extends Handler {
    final MumayiSdkImpl owner;

    LoginHandler(MumayiSdkImpl impl, Looper looper) {
        super(looper);
        owner = impl;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.userCenter.checkLogin();
    }
}
