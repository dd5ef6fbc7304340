package com.sy910.fusion.sdkimpl;

import android.text.TextUtils;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.LoginHelper;
import com.sy910.fusion.utils.Logger;
import com.sy910.sdk.impl.SDKCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the result of the login view and records the uid on the adapter.
 */
class SdkCenterLoginCallback
  implements SDKCallBack
{
  SdkCenterLoginCallback(SdkCenterAdapter paramSdkCenterAdapter)
  {
    this . owner = paramSdkCenterAdapter;
  }

  final SdkCenterAdapter owner; public void onFailure(String arg0, int arg1) { LoginHelper.callLoginCallBack("登陆失败" + arg0, SYFuSionSDKState.LOGIN_FAIL, this.owner.callback);
  }

  public void onSuccess(String arg0, int arg1)
  {
    Logger.log("login result=" + arg0);
    // Only a code of 2 is treated as a login; a missing uid or a JSON error ends silently with no
    // callback.
    if (arg1 == 2){
      try {
        JSONObject obj = new JSONObject(arg0);
        String uid = obj.optString("uid");
        if (!TextUtils.isEmpty(uid)) {
          this.owner.userId = uid;
          LoginHelper.showLoginSuccess(this.owner.activity , this.owner.userId , "", this.owner.userId, this.owner.sdkVersionCode, this.owner.callback);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      } 
    }
  }
}
