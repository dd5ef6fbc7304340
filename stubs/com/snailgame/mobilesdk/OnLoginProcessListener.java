// Stand-in for Snail's mobile SDK: the login result listener (0 logged in, -2 cancelled).
package com.snailgame.mobilesdk;

public abstract class OnLoginProcessListener {
    public abstract void finishLoginProcess(int code);
}
