/*
 * Relays SdkCenterManger init results to the adapter's fusion callback. A failure reports
 * INIT_FAIL with the SDK message appended, and a success reports INIT_SUCCESS.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;
import com.sy910.sdk.impl.SDKCallBack;

class SdkInitCallback
  implements SDKCallBack
{
  SdkInitCallback(SdkCenterAdapter owner)
  {
    this . owner = owner;
  }

  final SdkCenterAdapter owner; public void onFailure(String msg, int code) { Logger.log("login result=" + msg);
    this.owner.callback.initCallBack("初始化失败" + msg, SYFuSionSDKState.INIT_FAIL);
  }

  public void onSuccess(String msg, int code) {
    Logger.log("login result=" + msg);
    // A success with any code other than 2 is only logged, so the caller gets no init result.
    if (code == 2)
      this.owner.callback.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
  }
}
