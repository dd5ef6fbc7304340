/*
 * Turns SdkCenterManger pay results into the fusion payCallBack. onFailure reports PAY_FAIL and
 * onSuccess reports PAY_SUCECSS, each after logging the SDK message; the code argument is not
 * checked.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;
import com.sy910.sdk.impl.SDKCallBack;

class SdkCenterPayCallback
  implements SDKCallBack
{
  SdkCenterPayCallback(SdkCenterAdapter owner)
  {
    this . owner = owner;
  }

  final SdkCenterAdapter owner; public void onFailure(String msg, int code) { Logger.log("pay result=" + msg);
    this.owner.callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
  }

  public void onSuccess(String msg, int code) {
    Logger.log("pay result=" + msg);
    this.owner.callback.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
  }
}
