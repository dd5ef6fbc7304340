/*
 * Runnable queued by SogouAdapter.submitExtendsData that sends a stats report with type "2" for
 * the logged-in Sogou user.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class SogouRoleCreateTask
  implements Runnable
{
  SogouRoleCreateTask(SogouAdapter owner, Activity activity, SYFusionSdkGameData gameData)
  {
    this . owner = owner; this.activity = activity; this.gameData = gameData; }
 final Activity activity;  final SYFusionSdkGameData gameData;  final SogouAdapter owner;
  public void run() {
    // userId is read when the task runs, so if it was cleared to null in the meantime, the string
    // "null" is sent.
    SdkApiClient.getInstance(this.activity).reportLoginStats(
      this.gameData, "2", this.owner.sdkVersionCode, 
      "" + this.owner.userId);
  }
}
