package com.sy910.fusion.sdkimpl;

import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sy910.fusion.entity.SYFuSionSDKState;

/**
 * Reports the Sogou pay outcome, ignoring the details from the SDK.
 */
class SogouPayListener
  implements PayCallbackListener
{
  SogouPayListener(SogouAdapter paramSogouAdapter)
  {
    this . owner = paramSogouAdapter;
  }

  final SogouAdapter owner; public void payFail(int paramInt, String paramString1, String paramString2) { this.owner.callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
  }

  public void paySuccess(String paramString1, String paramString2) {
    this.owner.callback.payCallBack("支付成功", SYFuSionSDKState.PAY_SUCECSS);
  }
}
