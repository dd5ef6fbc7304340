/*
 * Runnable queued by SdkCenterAdapter.submitRoleLoginData that reports the player's role data,
 * with the role id standing in for the user id.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class RoleUploadTask
  implements Runnable
{
  RoleUploadTask(SdkCenterAdapter owner, SYFusionSdkGameData gameData)
  {
    this . owner = owner; this.gameData = gameData; }

  final SYFusionSdkGameData gameData;  final SdkCenterAdapter owner;  public void run() {
    // Reads owner.activity when it runs, so it uses whatever activity the adapter holds at that
    // moment, not the one held at submission.
    SdkApiClient.getInstance(this.owner.activity).reportPlayerInfo(this.gameData, this.owner.sdkVersionCode, this.gameData.getRoleId());
  }
}
