package com.sy910.fusion.sdkimpl;

import com.mappn.sdk.uc.GfanUCCallback;
import com.mappn.sdk.uc.User;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

/**
 * 切换账号
 *
 */
class GfanSwitchAccountCallBack implements GfanUCCallback {
    final GfanSdkImpl outer;
    GfanSwitchAccountCallBack(GfanSdkImpl gfanSdkImpl) {
        outer=gfanSdkImpl;
    }
    @Override
    public void onSuccess(User user, int result) {
        if (user == null) {
            outer.callBack.switchAccountCallBack("切换失败", SYFuSionSDKState.SWITCH_CANCEL);
        } else {
            outer.callBack.switchAccountCallBack("切换成功", SYFuSionSDKState.SWITCH_SUCECSS);
            outer.uid = user.getUid() + "";

            LoginHelper.showLoginSuccess(outer.activity,
                    outer.uid + "", "",
                    user.getToken() + "", outer.channelId, outer.callBack);
        }
    }

    @Override
    public void onError(int ret) {
        outer.callBack.switchAccountCallBack("切换失败", SYFuSionSDKState.SWITCH_CANCEL);
    }
}
