/*
 * Runnable queued by SogouAdapter.submitRoleLoginData that reports the role data under the Sogou
 * user id.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class SogouRoleUploadTask
  implements Runnable
{
  SogouRoleUploadTask(SogouAdapter owner, SYFusionSdkGameData gameData)
  {
    this . owner = owner; this.gameData = gameData; }

  final SYFusionSdkGameData gameData;  final SogouAdapter owner;  public void run() {
    // Both owner.activity and owner.userId are read at run time, not when the task was queued.
    SdkApiClient.getInstance(this.owner.activity).reportPlayerInfo(this.gameData, this.owner.sdkVersionCode, this.owner.userId);
  }
}
