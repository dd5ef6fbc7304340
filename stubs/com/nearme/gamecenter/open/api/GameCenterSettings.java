// Stand-in for Oppo's game-centre SDK: the game's key and secret, the static switches, and the forced events the SDK raises.
package com.nearme.gamecenter.open.api;

public abstract class GameCenterSettings {
    public static boolean isOritationPort, isDebugModel, proInnerSwitcher;
    public final String appKey, appSecret;

    public GameCenterSettings(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public abstract void onForceReLogin();

    public abstract void onForceUpgradeCancel();
}
