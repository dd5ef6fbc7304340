/*
 * Maps Sogou pay results to the fusion payCallBack as PAY_FAIL or PAY_SUCECSS. The Sogou order id,
 * app data, code and message are not passed on.
 */
package com.sy910.fusion.sdkimpl;

import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sy910.fusion.entity.SYFuSionSDKState;

class SogouPayListener
  implements PayCallbackListener
{
  SogouPayListener(SogouAdapter owner)
  {
    this . owner = owner;
  }

  final SogouAdapter owner; public void payFail(int code, String appData, String msg) { this.owner.callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
  }

  public void paySuccess(String orderId, String appData) {
    this.owner.callback.payCallBack("支付成功", SYFuSionSDKState.PAY_SUCECSS);
  }
}
