/*
 * Runnable queued by UmiPaySdkAdapter.submitRoleLoginData. It first reports the player info to the
 * backend with the Umi channel code and uid, then copies the server and role fields into a
 * GameRolerInfo and hands it to the Umi SDK.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

import net.umipay.android.GameRolerInfo;
import net.umipay.android.UmiPaySDKManager;

//上报玩家角色信息
class UmiRoleInfoTask implements Runnable {
    final UmiPaySdkAdapter umiPaySdkAdapter;
    final SYFusionSdkGameData gameData;

    UmiRoleInfoTask(UmiPaySdkAdapter umiPaySdkAdapter, SYFusionSdkGameData gameData) {
        this.umiPaySdkAdapter = umiPaySdkAdapter;
        this.gameData = gameData;
    }

    @Override
    public void run() {
        // The adapter's activity and uid are read when the task runs, so changes made after it was
        // queued are seen.
        SdkApiClient.getInstance(umiPaySdkAdapter.activity).reportPlayerInfo(gameData, umiPaySdkAdapter.channelCode, umiPaySdkAdapter.uid);
        //设置sdk的角色信息
        GameRolerInfo mGameRolerInfo = new GameRolerInfo();
        mGameRolerInfo.setServerId(gameData.getServceId() + "");// 服务器Id
        mGameRolerInfo.setServerName(gameData.getServceName() + "");// 服务器名称
        mGameRolerInfo.setRoleId(gameData.getRoleId() + "");// 角色id
        mGameRolerInfo.setRoleName(gameData.getRoleName() + "");// 角色名称
        mGameRolerInfo.setRoleLevel(gameData.getRoleLevel() + "");// 角色等级
        UmiPaySDKManager.setGameRolerInfo(umiPaySdkAdapter.activity, mGameRolerInfo);
    }
}
