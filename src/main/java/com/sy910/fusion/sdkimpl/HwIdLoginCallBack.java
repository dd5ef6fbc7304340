/*
 * Receives the login JSON through IHwIDCallBack and passes it, with a HuaWeiUserInfoCallBack, to
 * buoySdk.onUserInfo; a false return reports LOGIN_FAIL at once.
 */
package com.sy910.fusion.sdkimpl;

import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.hwid.openapi.out.IHwIDCallBack;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;

class HwIdLoginCallBack implements IHwIDCallBack {
    final HuaWeiSdkImpl impl;
    HwIdLoginCallBack(HuaWeiSdkImpl huaWeiSdkImpl) {
        impl=huaWeiSdkImpl;
    }

    @Override
    public void onUserInfo(String loginResource) {
        //登录成功返回的json字符串
        Logger.log("loginResource="+loginResource);
       // buoySdk is fetched here if still null, so the call below does not hit a null reference.
       if(impl.buoySdk == null){
           impl.buoySdk = BuoyOpenSDK.getIntance();
       }
        boolean onUserInfo = impl.buoySdk.onUserInfo(loginResource, new HuaWeiUserInfoCallBack(this), impl.activity);
        if(!onUserInfo){
            impl.callBack.loginCallBack("登陆失败","",SYFuSionSDKState.LOGIN_FAIL);
        }
    }
}
