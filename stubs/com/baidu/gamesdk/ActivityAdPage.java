// Stand-in for Baidu's game SDK ad page (and floating window): lifecycle calls are logged; on resume the SDK notices an account change or a lost session on the device.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAdPage {
    public interface Listener {
        void onClose();
    }

    public ActivityAdPage(Activity activity, Listener listener) {
    }

    public void onResume() {
        Log.i("ActivityAdPage", "onResume");
        BDGameSDK.checkSession();
    }

    public void onPause() {
        Log.i("ActivityAdPage", "onPause");
    }

    public void onStop() {
        Log.i("ActivityAdPage", "onStop");
    }

    public void onDestroy() {
        Log.i("ActivityAdPage", "onDestroy");
    }
}
