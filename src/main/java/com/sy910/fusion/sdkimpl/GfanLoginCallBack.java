package com.sy910.fusion.sdkimpl;

import com.mappn.sdk.uc.GfanUCCallback;
import com.mappn.sdk.uc.User;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

/**
 * 登录回调接口
 *
 */
class GfanLoginCallBack implements GfanUCCallback {
    final GfanSdkImpl outer;
    GfanLoginCallBack(GfanSdkImpl gfanSdkImpl) {
        outer=gfanSdkImpl;
    }
    @Override
    public void onSuccess(User user, int result) {
        if (user == null) {
            outer.callBack.loginCallBack("登陆失败", "", SYFuSionSDKState.LOGIN_FAIL);
        } else {

            outer.uid = user.getUid() + "";

            LoginHelper.showLoginSuccess(outer.activity,
                    outer.uid + "",  "", user.getToken() + "", outer.channelId, outer.callBack);
        }
    }

    @Override
    public void onError(int ret) {
        outer.callBack.loginCallBack("登陆失败", "", SYFuSionSDKState.LOGIN_FAIL);
    }
}
