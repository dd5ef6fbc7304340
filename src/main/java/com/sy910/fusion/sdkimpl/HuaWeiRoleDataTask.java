/*
 * Runnable that reports player info for the given game data, reading the activity, payType and uid
 * from the HuaWeiSdkImpl at run time rather than at construction.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.entity.SYFusionSdkGameData;

class HuaWeiRoleDataTask implements Runnable {
    final HuaWeiSdkImpl impl;
    final SYFusionSdkGameData gameData;
    HuaWeiRoleDataTask(HuaWeiSdkImpl huaWeiSdkImpl,SYFusionSdkGameData gameData) {
        impl=huaWeiSdkImpl;
        this.gameData=gameData;
    }

    public void run() {
        SdkApiClient.getInstance(impl.activity).reportPlayerInfo(gameData, impl.payType,
                impl.uid);
    }
}
