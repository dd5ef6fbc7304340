package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

/**
 * Sends login statistics with type "2"; a null userId at run time becomes the text "null".
 */
class SogouRoleCreateTask
  implements Runnable
{
  SogouRoleCreateTask(SogouAdapter paramSogouAdapter, Activity paramActivity, SYFusionSdkGameData paramSYFusionSdkGameData)
  {
    this . owner = paramSogouAdapter; this.activity = paramActivity; this.gameData = paramSYFusionSdkGameData; }
 final Activity activity;  final SYFusionSdkGameData gameData;  final SogouAdapter owner;
  public void run() {
    SdkApiClient.getInstance(this.activity).reportLoginStats(
      this.gameData, "2", this.owner.sdkVersionCode, 
      "" + this.owner.userId);
  }
}
