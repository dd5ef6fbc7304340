// Stand-in for Gfan's (mappn) statistics agent: onResume/onPause are logged.
package com.mappn.sdk.statitistics;

import android.app.Activity;
import android.util.Log;

public class GfanPayAgent {
    public static void onResume(Activity activity) {
        Log.i("GfanPayAgent", "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i("GfanPayAgent", "onPause");
    }
}
