// Stand-in for Sogou's game-centre SDK: the exit listener, told when the exit flow completes.
package com.sogou.gamecenter.sdk.listener;

import android.content.Context;

public abstract class OnExitListener {
    protected final Context context;

    public OnExitListener(Context context) {
        this.context = context;
    }

    public abstract void onCompleted();
}
