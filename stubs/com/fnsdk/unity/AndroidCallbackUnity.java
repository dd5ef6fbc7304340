// Stand-in for the FN SDK's Unity bridge: forwards each callback to UnityPlayer.UnitySendMessage on the object set by Init.
package com.fnsdk.unity;

import com.unity3d.player.UnityPlayer;

public class AndroidCallbackUnity {
    private static final AndroidCallbackUnity INSTANCE = new AndroidCallbackUnity();
    private volatile String objectName;

    public static AndroidCallbackUnity getInstance() {
        return INSTANCE;
    }

    public void Init(String objectName) {
        this.objectName = objectName;
    }

    public void Callback(String method, String message) {
        UnityPlayer.UnitySendMessage(objectName, method, message);
    }
}
