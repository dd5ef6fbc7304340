/*
 * Runnable queued by SdkCenterAdapter.submitExtendsData that sends a stats report with type "2" to
 * the fusion server, using the role id as the user id and the adapter's platform code.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class RoleCreateTask
  implements Runnable
{
  RoleCreateTask(SdkCenterAdapter owner, Activity activity, SYFusionSdkGameData gameData)
  {
    this . owner = owner; this.activity = activity; this.gameData = gameData; }
 final Activity activity;  final SYFusionSdkGameData gameData;  final SdkCenterAdapter owner;
  public void run() {
    SdkApiClient.getInstance(this.activity).reportLoginStats(
      this.gameData, "2", this.owner.sdkVersionCode, 
      "" + this.gameData.getRoleId());
  }
}
