// Stand-in for Anzhi's user-centre SDK: the game's credentials and names given at init.
package com.anzhi.usercenter.sdk.item;

public class CPInfo {
    public String appKey, secret, channel, gameName;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
