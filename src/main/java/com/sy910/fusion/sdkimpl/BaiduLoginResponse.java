/*
 * Receives the Baidu login result and turns it into calls on the BaiduSdkImpl callback. Code 0
 * stores the new uid and hands off to LoginHelper.showLoginSuccess, -20 reports a cancel, and
 * every other code reports a failure.
 */
package com.sy910.fusion.sdkimpl;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;
import com.sy910.fusion.utils.LoginHelper;

class BaiduLoginResponse implements IResponse<Void> {
    final BaiduSdkImpl baiduSdkImpl;

    BaiduLoginResponse(BaiduSdkImpl baiduSdkImpl) {
        this.baiduSdkImpl = baiduSdkImpl;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        handleLoginResult(resultCode, resultDesc, extraData);
    }

    public void handleLoginResult(int resultCode, String resultDesc, Void extraData) {
        Logger.log("loginResource=" + resultDesc + extraData);

        switch (resultCode) {
            // 登录成功
            case 0:
                Logger.log("登录成功");
                // The session listener is registered before the uid is stored and before
                // LoginHelper reports success.
                baiduSdkImpl.registerSessionListener();
                // The uid is stored on the adapter before showLoginSuccess receives it as a string
                // along with the access token; a null token becomes "null".
                baiduSdkImpl.uid = BDGameSDK.getLoginUid();
                LoginHelper.showLoginSuccess(baiduSdkImpl.activity, baiduSdkImpl.uid + "", "", BDGameSDK.getLoginAccessToken() + "", baiduSdkImpl.channelId, baiduSdkImpl.callBack);
                break;
            case -20:
                Logger.log("取消登录");
                baiduSdkImpl.callBack.loginCallBack("取消登陆", "",SYFuSionSDKState.LOGIN_CANCEL);
                break;
            // Any code other than 0 and -20, for example -21, lands here as LOGIN_FAIL with an
            // empty second argument.
            default:
                Logger.log("登录失败");
                baiduSdkImpl.callBack.loginCallBack("登陆失败","", SYFuSionSDKState.LOGIN_FAIL);
        }
    }
}
