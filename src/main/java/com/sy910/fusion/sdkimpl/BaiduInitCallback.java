/*
 * Adapts the Baidu game SDK's init response to the fusion callback. Result code 0 becomes
 * INIT_SUCCESS and every other code becomes INIT_FAIL, reported through the owning BaiduSdkImpl's
 * callBack field.
 */
package com.sy910.fusion.sdkimpl;

import com.baidu.gamesdk.IResponse;
import com.sy910.fusion.entity.SYFuSionSDKState;

class BaiduInitCallback
  implements IResponse<Void>
{
  final BaiduSdkImpl owner;

  BaiduInitCallback(BaiduSdkImpl baiduSdkImpl)
  {
    this . owner = baiduSdkImpl;
  }

  public void handleInitResponse(int resultCode, String resultDesc, Void extraData)
  {
    // resultDesc and extraData are not used; only the code picks the reported state.
    switch (resultCode)
    {
    case 0:
      this.owner.callBack.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
      break;
    default:
      this.owner.callBack.initCallBack("初始化失败", SYFuSionSDKState.INIT_FAIL);
    }
  }

  public void onResponse(int resultCode, String resultDesc, Void extraData)
  {
    handleInitResponse(resultCode, resultDesc, extraData);
  }
}
