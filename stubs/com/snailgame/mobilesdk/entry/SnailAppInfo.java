// Stand-in for Snail's mobile SDK: the game's app id and key given at init.
package com.snailgame.mobilesdk.entry;

public class SnailAppInfo {
    public int appId;
    public String appKey;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
