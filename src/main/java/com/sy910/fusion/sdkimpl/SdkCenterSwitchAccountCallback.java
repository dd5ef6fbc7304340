/*
 * Handles the relogin view's result for SdkCenterAdapter.switchAccount. Failures report
 * SWITCH_LOGIN_FAIL. A code-2 success replaces owner.userId and reports both a switch and a login.
 */
package com.sy910.fusion.sdkimpl;

import android.text.TextUtils;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.sdk.impl.SDKCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SdkCenterSwitchAccountCallback
  implements SDKCallBack
{
  SdkCenterSwitchAccountCallback(SdkCenterAdapter owner)
  {
    this . owner = owner;
  }

  final SdkCenterAdapter owner; public void onFailure(String msg, int code) { this.owner.callback.switchAccountCallBack("切换账号失败", SYFuSionSDKState.SWITCH_LOGIN_FAIL); }

  public void onSuccess(String result, int code) {
    // Any other code, or a reply that is not JSON, reports nothing.
    if (code == 2)
      try {
        String uid = new JSONObject(result).optString("uid");

        // only switches when a user was logged in before
        if (!TextUtils.isEmpty(this.owner.userId)) {
          // The new uid is stored even if it is empty. The switch is reported before the login, so
          // the caller receives SWITCH_SUCECSS first.
          this.owner.userId = uid;
          this.owner.callback.switchAccountCallBack("切换账号成功", SYFuSionSDKState.SWITCH_SUCECSS);
          LoginHelper.showLoginSuccess( this.owner.activity , this.owner.userId , "", this.owner.userId, this.owner.sdkVersionCode, this.owner.callback);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
  }
}
