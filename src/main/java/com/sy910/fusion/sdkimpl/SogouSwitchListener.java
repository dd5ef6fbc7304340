/*
 * Handles Sogou account-switch results for SogouAdapter.switchAccount. A failure callback reports
 * SWITCH_CANCEL. A success with code 0 stores the new user and reports a switch, then a login with
 * the session key as the token. Code 1014 clears the user and reports SWITCH_LOGIN_FAIL.
 */
package com.sy910.fusion.sdkimpl;

import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;

class SogouSwitchListener
  implements SwitchUserListener
{
  SogouSwitchListener(SogouAdapter owner)
  {
    this . owner = owner;
  }

  final SogouAdapter owner; public void switchFail(int code, String msg) { this.owner.callback.switchAccountCallBack("切换账号失败", SYFuSionSDKState.SWITCH_CANCEL);
  }

  public void switchSuccess(int code, UserInfo userInfo) {
    // Other codes report nothing and leave userId unchanged.
    if (code == 0) {
      this.owner.callback.switchAccountCallBack("切换账号成功", SYFuSionSDKState.SWITCH_SUCECSS);
      this.owner.userId = (userInfo.getUserId() + "");
      String session = userInfo.getSessionKey();

      LoginHelper.showLoginSuccess(this.owner.activity, this.owner.userId + "", "", session, this.owner.sdkVersionCode, this.owner.callback);
    } else if (code == 1014) {
      this.owner.userId = null;
      this.owner.callback.switchAccountCallBack("切换账号失败", SYFuSionSDKState.SWITCH_LOGIN_FAIL);
    }
  }
}
