package com.sy910.fusion.sdkimpl;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

/**
 * Handles a Sogou user switch, updating the adapter's userId.
 */
class SogouSwitchListener
  implements SwitchUserListener
{
  SogouSwitchListener(SogouAdapter paramSogouAdapter)
  {
    this . owner = paramSogouAdapter;
  }

  final SogouAdapter owner; public void switchFail(int paramInt, String paramString) { this.owner.callback.switchAccountCallBack("切换账号失败", SYFuSionSDKState.SWITCH_CANCEL);
  }

  public void switchSuccess(int paramInt, UserInfo paramUserInfo) {
    if (paramInt == 0) {
      // The switch callback fires before userId is updated.
      this.owner.callback.switchAccountCallBack("切换账号成功", SYFuSionSDKState.SWITCH_SUCECSS);
      this.owner.userId = (paramUserInfo.getUserId() + "");
      String str1 = paramUserInfo.getRefreshToken();
      String str2 = paramUserInfo.getSessionKey();

      LoginHelper.showLoginSuccess(this.owner.activity, this.owner.userId + "", "", str2, this.owner.sdkVersionCode, this.owner.callback);
    } else if (paramInt == 1014) {
      this.owner.userId = null;
      this.owner.callback.switchAccountCallBack("切换账号失败", SYFuSionSDKState.SWITCH_LOGIN_FAIL);
    }
  }
}
