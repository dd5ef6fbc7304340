// Stand-in for the sy910 SDK centre's init info: the game id and channel id the adapter sets.
package com.sy910.sdk.entity;

public class SYSDKInitInfo {
    private String gameId;
    private String channelId;

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
