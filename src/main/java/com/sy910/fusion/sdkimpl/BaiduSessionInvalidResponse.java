/*
 * Handles Baidu's session-invalid notice: on code 0 it clears the adapter's uid and reports
 * SWITCH_LOGIN_FAIL through switchAccountCallBack.
 */
package com.sy910.fusion.sdkimpl;

import com.baidu.gamesdk.IResponse;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;

class BaiduSessionInvalidResponse implements IResponse<Void> {
    final BaiduSdkImpl baiduSdkImpl;

    BaiduSessionInvalidResponse(BaiduSdkImpl baiduSdkImpl) {
        this.baiduSdkImpl = baiduSdkImpl;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        handleSessionInvalid(resultCode, resultDesc, extraData);
    }

    public void handleSessionInvalid(int resultCode, String resultDesc, Void result) {
        // Only code 0 is handled; any other code leaves the uid and the callback untouched.
        switch (resultCode) {
            case 0:
                Logger.log("setSessionInvalidListener 用户回话失效");
                baiduSdkImpl.uid = null;
                baiduSdkImpl.callBack.switchAccountCallBack("切换账号成功",  SYFuSionSDKState.SWITCH_LOGIN_FAIL);
                break;
        }
    }
}
