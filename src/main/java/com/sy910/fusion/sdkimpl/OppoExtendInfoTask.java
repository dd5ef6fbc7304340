/*
 * Runnable that reports game entry for an OppoSdkImpl user with the fixed type "2", the channel id
 * and uid as a string. submitExtendsData queues it only when uid is non-empty, but uid is read
 * again when the task runs.
 */
package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class OppoExtendInfoTask implements Runnable {
    final OppoSdkImpl owner;
    final Activity activity;
    final SYFusionSdkGameData gameData;

    OppoExtendInfoTask(OppoSdkImpl impl, Activity activity, SYFusionSdkGameData data) {
        owner = impl;
        this.activity = activity;
        gameData = data;
    }

    @Override
    public void run() {
        //上报进入游戏信息数据
        SdkApiClient.getInstance(activity).reportLoginStats(gameData, "2", owner.channelId, "" + owner.uid);
    }
}
