// Stand-in for Sogou's game-centre SDK: the game settings handed to SogouGamePlatform.prepare.
package com.sogou.gamecenter.sdk.bean;

public class SogouGameConfig {
    public boolean devMode;
    public int gid;
    public String appKey;
    public String gameName;
}
