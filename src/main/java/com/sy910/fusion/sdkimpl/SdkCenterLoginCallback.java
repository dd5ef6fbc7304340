/*
 * Receives SdkCenterManger login results for SdkCenterAdapter. Failures become LOGIN_FAIL with the
 * SDK message appended. A code-2 success with a non-empty uid is stored in owner.userId and
 * reported as a login.
 */
package com.sy910.fusion.sdkimpl;

import android.text.TextUtils;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;
import com.sy910.sdk.impl.SDKCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SdkCenterLoginCallback
  implements SDKCallBack
{
  SdkCenterLoginCallback(SdkCenterAdapter owner)
  {
    this . owner = owner;
  }

  final SdkCenterAdapter owner; public void onFailure(String msg, int code) { LoginHelper.callLoginCallBack("登陆失败" + msg, SYFuSionSDKState.LOGIN_FAIL, this.owner.callback);
  }

  public void onSuccess(String result, int code)
  {
    Logger.log("login result=" + result);
    // Other success codes, an empty uid or unparsable JSON report nothing to the fusion callback.
    if (code == 2){
      try {
        String uid = new JSONObject(result).optString("uid");
        if (!TextUtils.isEmpty(uid)) {
          this.owner.userId = uid;
          // The uid fills both the user-id and the token argument positions.
          LoginHelper.showLoginSuccess(this.owner.activity , this.owner.userId , "", this.owner.userId, this.owner.sdkVersionCode, this.owner.callback);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      } 
    }
  }
}
