// Stand-in for Qihoo 360's game SDK: destroy is logged; invokeActivity starts ContainerActivity, which answers the callback; execute answers at once on the main thread (settings; the anti-addiction query checks access_token against qihoo_user_id).
package com.qihoo.gamecenter.sdk.matrix;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.Device;

public class Matrix {
    public static boolean initialized;

    /**
     * Only sets the flag that ContainerActivity checks, unlike the real init.
     */
    public static void init(Context context) {
        initialized = true;
    }

    public static void destroy(Context context) {
        Log.i("Matrix", "destroy");
        initialized = false;
    }

    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
        ContainerActivity.pending = callback;
        context.startActivity(intent);
    }

    /**
     * Answers from local data, unlike the real SDK's server requests; codes other than 2052 get
     * error_code 0.
     */
    public static void execute(Context context, Intent intent, final IDispatcherCallback callback) {
        final String answer;
        try {
            if (intent.getIntExtra("function_code", 0) == 2052) {
                String uid = Device.uidOf(intent.getStringExtra("access_token"));
                answer = uid != null && uid.equals(intent.getStringExtra("qihoo_user_id"))
                        ? new JSONObject().put("error_code", 0).put("content", new JSONObject().put("ret",
                                new JSONArray().put(new JSONObject().put("qid", uid).put("status", 0)))).toString()
                        : new JSONObject().put("error_code", 1).put("error_msg", "access_token invalid").toString();
            } else {
                answer = new JSONObject().put("error_code", 0).toString();
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onFinished(answer);
            }
        });
    }
}
