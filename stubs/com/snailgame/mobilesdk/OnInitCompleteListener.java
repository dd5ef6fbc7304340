// Stand-in for Snail's mobile SDK: the init result listener (0 done, 1 failed).
package com.snailgame.mobilesdk;

public abstract class OnInitCompleteListener {
    public abstract void onComplete(int code);
}
