package com.sy910.fusion.sdkimpl;

import com.sogou.gamecenter.sdk.listener.InitCallbackListener;
import com.sy910.fusion.entity.SYFuSionSDKState;

/**
 * Forwards the Sogou init result to the fusion init callback.
 */
class SogouInitListener
  implements InitCallbackListener
{
  SogouInitListener(SogouAdapter paramSogouAdapter)
  {
    this . owner = paramSogouAdapter;
  }

  final SogouAdapter owner; public void initFail(int arg0, String arg1) { this.owner.callback.initCallBack("初始化失败" + arg1, SYFuSionSDKState.INIT_FAIL);
  }

  public void initSuccess() {
    this.owner.callback.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
  }
}
