/*
 * Relays Sogou platform init results for SogouAdapter.initSdk. A failure reports INIT_FAIL with
 * the SDK message appended and a success reports INIT_SUCCESS; the failure code is not passed on.
 */
package com.sy910.fusion.sdkimpl;

import com.sogou.gamecenter.sdk.listener.InitCallbackListener;
import com.sy910.fusion.entity.SYFuSionSDKState;

class SogouInitListener
  implements InitCallbackListener
{
  SogouInitListener(SogouAdapter owner)
  {
    this . owner = owner;
  }

  final SogouAdapter owner; public void initFail(int code, String msg) { this.owner.callback.initCallBack("初始化失败" + msg, SYFuSionSDKState.INIT_FAIL);
  }

  public void initSuccess() {
    this.owner.callback.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
  }
}
