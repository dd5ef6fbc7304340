package com.sy910.fusion.sdkimpl;

import com.huawei.gamebox.buoy.sdk.inter.UserInfo;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

import java.util.HashMap;

class HuaWeiUserInfoCallBack implements UserInfo {
    final HwIdLoginCallBack outer;
    HuaWeiUserInfoCallBack(HwIdLoginCallBack hwIdLoginCallBack) {
        outer=hwIdLoginCallBack;
    }
    @Override
    public void dealUserInfo(HashMap map) {

        if(map == null){
            outer.impl.callBack.loginCallBack("登陆失败","",SYFuSionSDKState.LOGIN_FAIL);
            return;
        }
        String loginStatus = (String) map.get("loginStatus");
        if("1".equals(loginStatus)){
            String accesstoken = (String) map.get("accesstoken");
            outer.impl.uid = (String) map.get("userID");
            String userName = (String) map.get("userName");
            LoginHelper.showLoginSuccess(outer.impl.activity,
                    outer.impl.uid + "", userName + "", accesstoken + "", outer.impl.payType,outer.impl.callBack);

            HuaWeiSdkImpl.buoySdk.showSmallWindow(outer.impl.activity);

        }
    }
}
