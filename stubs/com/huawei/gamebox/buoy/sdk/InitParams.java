// Stand-in for Huawei's game buoy SDK: what the buoy is initialised with (app id, cp id, the RSA public key, the game's listener).
package com.huawei.gamebox.buoy.sdk;

public class InitParams {
    public final String appId, cpId, publicKey;
    public final IGameCallBack callBack;

    public InitParams(String appId, String cpId, String publicKey, IGameCallBack callBack) {
        this.appId = appId;
        this.cpId = cpId;
        this.publicKey = publicKey;
        this.callBack = callBack;
    }
}
