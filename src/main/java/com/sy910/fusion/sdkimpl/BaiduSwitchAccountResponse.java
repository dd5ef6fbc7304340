/*
 * Turns the Baidu switch-account result into adapter state and callbacks. Code 0 reloads the uid
 * from BDGameSDK, reports SWITCH_SUCECSS and then repeats the login hand-off through LoginHelper.
 * -20 only reports a cancel. -21 and every other code clear the uid and report SWITCH_LOGIN_FAIL.
 */
package com.sy910.fusion.sdkimpl;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;
import com.sy910.fusion.utils.LoginHelper;

class BaiduSwitchAccountResponse implements IResponse<Void> {
    final BaiduSdkImpl baiduSdkImpl;

    BaiduSwitchAccountResponse(BaiduSdkImpl baiduSdkImpl) {
        this.baiduSdkImpl = baiduSdkImpl;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        handleSwitchResult(resultCode, resultDesc, extraData);
    }

    public void handleSwitchResult(int resultCode, String resultDesc, Void extraData) {
        switch (resultCode) {
            case 0:
                // 切换成功，重新刷新游戏账号及session
                baiduSdkImpl.uid = BDGameSDK.getLoginUid();

                Logger.log("token refreshed");

                // The switch callback fires before showLoginSuccess, so the game hears about the
                // switch first and the login result second.
                baiduSdkImpl.callBack.switchAccountCallBack("切换账号成功",  SYFuSionSDKState.SWITCH_SUCECSS);
                LoginHelper.showLoginSuccess(baiduSdkImpl.activity, baiduSdkImpl.uid + "", "", BDGameSDK.getLoginAccessToken() + "", baiduSdkImpl.channelId, baiduSdkImpl.callBack);
                break;
            // A cancelled switch keeps the previous uid.
            case -20:
                baiduSdkImpl.callBack.switchAccountCallBack("取消切换",  SYFuSionSDKState.SWITCH_CANCEL);
                break;
            case -21:
                baiduSdkImpl.uid = null;
                baiduSdkImpl.callBack.switchAccountCallBack("切换账号成功", SYFuSionSDKState.SWITCH_LOGIN_FAIL);
                break;
            default:
                baiduSdkImpl.uid = null;
                baiduSdkImpl.callBack.switchAccountCallBack("切换账号成功", SYFuSionSDKState.SWITCH_LOGIN_FAIL);
                break;
        }
    }
}
