// Stand-in for Xiaomi's game-centre SDK: the orientation of the SDK's views.
package com.xiaomi.gamecenter.sdk.entry;

public enum ScreenOrientation {
    horizontal, vertical
}
