// Stand-in for Baidu's game SDK analytics: onResume/onPause are logged.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAnalytics {
    public ActivityAnalytics(Activity activity) {
    }

    public void onResume() {
        Log.i("ActivityAnalytics", "onResume");
    }

    public void onPause() {
        Log.i("ActivityAnalytics", "onPause");
    }
}
