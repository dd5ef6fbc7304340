// Stand-in for Snail's mobile SDK: the pay result listener (0 paid, -2002 failed).
package com.snailgame.mobilesdk;

public abstract class OnPayProcessListener {
    public abstract void finishPayProcess(int code);
}
