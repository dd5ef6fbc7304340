package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;
import com.sy910.sdk.impl.SDKCallBack;

/**
 * Reports the pay view outcome, ignoring the code and message from the SDK.
 */
class SdkCenterPayCallback
  implements SDKCallBack
{
  SdkCenterPayCallback(SdkCenterAdapter paramSdkCenterAdapter)
  {
    this . owner = paramSdkCenterAdapter;
  }

  final SdkCenterAdapter owner; public void onFailure(String arg0, int arg1) { Logger.log("pay result=" + arg0);
    this.owner.callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
  }

  public void onSuccess(String arg0, int arg1) {
    Logger.log("pay result=" + arg0);
    this.owner.callback.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
  }
}
