// Stand-in for Meizu's game-centre SDK: the floating game bar; it only records its last state.
package com.meizu.gamecenter.sdk;

import android.app.Activity;

public class MzGameBarPlatform {
    /** "created", "resumed", "paused" or "destroyed": what the bar was last asked. */
    public static String state;

    public MzGameBarPlatform(Activity activity, int position) {
        state = "created";
    }

    public void onActivityResume() {
        state = "resumed";
    }

    public void onActivityPause() {
        state = "paused";
    }

    public void onActivityDestroy() {
        state = "destroyed";
    }
}
