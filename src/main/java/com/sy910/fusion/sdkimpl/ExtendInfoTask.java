package com.sy910.fusion.sdkimpl;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.net.SdkApiClient;

class ExtendInfoTask implements Runnable {
    final MumayiSdkImpl outer;
    final Activity activity;
    final SYFusionSdkGameData gameData;

    ExtendInfoTask(MumayiSdkImpl impl, Activity activity, SYFusionSdkGameData data) {
        outer = impl;
        this.activity = activity;
        gameData = data;
    }

    @Override
    public void run() {
        //上报进入游戏信息数据
        SdkApiClient.getInstance(activity).reportLoginStats(gameData, "2", outer.channelType, "" + outer.uid);
    }
}
