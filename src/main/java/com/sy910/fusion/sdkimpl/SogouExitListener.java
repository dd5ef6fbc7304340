/*
 * Passes the exit context to the Sogou OnExitListener base. Once the SDK exit flow completes, it
 * reports EXIT_SUCECSS through the adapter's fusion callback.
 */
package com.sy910.fusion.sdkimpl;

import android.content.Context;

import com.sogou.gamecenter.sdk.listener.OnExitListener;
import com.sy910.fusion.entity.SYFuSionSDKState;

class SogouExitListener extends OnExitListener
{
  SogouExitListener(SogouAdapter owner, Context context)
  {
    super(context);
    this . owner = owner; }

  final SogouAdapter owner;
  public void onCompleted() {
    this.owner.callback.exitCallBack("退出游戏", SYFuSionSDKState.EXIT_SUCECSS);
  }
}
