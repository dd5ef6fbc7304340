// Stand-in for CoolPad's Coolcloud account SDK: the game assistant (float bar); it does nothing.
package com.coolcloud.uac.android.api.gameassist;

public class GameAssistApi {
    public void onResume() {
    }
}
