/*
 * Final step of login: receives the user-info map from the floating-window SDK and, when
 * loginStatus is "1", stores userID as uid, runs LoginHelper.showLoginSuccess and shows the small
 * floating window.
 */
package com.sy910.fusion.sdkimpl;

import com.huawei.gamebox.buoy.sdk.inter.UserInfo;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

import java.util.HashMap;

class HuaWeiUserInfoCallBack implements UserInfo {
    final HwIdLoginCallBack loginCallBack;
    HuaWeiUserInfoCallBack(HwIdLoginCallBack hwIdLoginCallBack) {
        loginCallBack=hwIdLoginCallBack;
    }
    @Override
    public void dealUserInfo(HashMap map) {

        // A null map is reported as LOGIN_FAIL, while a non-null map whose loginStatus is not "1"
        // sends no callback at all.
        if(map == null){
            loginCallBack.impl.callBack.loginCallBack("登陆失败","",SYFuSionSDKState.LOGIN_FAIL);
            return;
        }
        String loginStatus = (String) map.get("loginStatus");
        if("1".equals(loginStatus)){
            String accesstoken = (String) map.get("accesstoken");
            loginCallBack.impl.uid = (String) map.get("userID");
            String userName = (String) map.get("userName");
            LoginHelper.showLoginSuccess(loginCallBack.impl.activity,
                    loginCallBack.impl.uid + "", userName + "", accesstoken + "", loginCallBack.impl.payType,loginCallBack.impl.callBack);

            HuaWeiSdkImpl.buoySdk.showSmallWindow(loginCallBack.impl.activity);

        }
    }
}
