package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;
import com.sy910.sdk.impl.SDKCallBack;

/**
 * Turns the SdkCenterManger init outcome into the fusion init callback.
 */
class SdkInitCallback
  implements SDKCallBack
{
  SdkInitCallback(SdkCenterAdapter paramSdkCenterAdapter)
  {
    this . owner = paramSdkCenterAdapter;
  }

  final SdkCenterAdapter owner; public void onFailure(String arg0, int arg1) { Logger.log("login result=" + arg0);
    this.owner.callback.initCallBack("初始化失败" + arg0, SYFuSionSDKState.INIT_FAIL);
  }

  public void onSuccess(String arg0, int arg1) {
    Logger.log("login result=" + arg0);
    // Only a code of 2 counts as success; any other code produces no init callback at all.
    if (arg1 == 2)
      this.owner.callback.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
  }
}
