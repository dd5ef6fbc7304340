/*
 * Forwards SnailCommplatform's init result to SnailSdkImpl's callBack. Code 0 reports INIT_SUCCESS
 * and code 1 reports INIT_FAIL; any other code, such as 2, produces no callback.
 */
package com.sy910.fusion.sdkimpl;

import com.snailgame.mobilesdk.OnInitCompleteListener;
import com.sy910.fusion.entity.SYFuSionSDKState;

class SnailInitListener extends OnInitCompleteListener {
    final SnailSdkImpl sdkImpl;

    SnailInitListener(SnailSdkImpl sdkImpl) {
        this.sdkImpl = sdkImpl;
    }

    public void onComplete(int initError) {
        if (initError == 0) {
            sdkImpl.callBack.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
        } else if (1 == initError) {
            sdkImpl.callBack.initCallBack("初始化失败", SYFuSionSDKState.INIT_FAIL);
        }
    }

}
