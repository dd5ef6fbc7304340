// Stand-in for Lenovo's game SDK: auto login with the device's account, pay (unpaid unless Device.paid), quit.
package com.lenovo.lsf.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.Device;

/**
 * Login and pay read standin.Device when called, then answer on the main thread; doInit does
 * nothing.
 */
public class LenovoGameApi {
    public interface IAuthResult {
        void onFinished(boolean isSuc, String token);
    }

    public interface IPayResult {
        void onPayResult(int resultCode, String dataString, String extra);
    }

    public interface IQuitCallback {
        void onFinished(String status);
    }

    public static class GamePayRequest {
        final Map<String, Object> params = new LinkedHashMap<>();

        public void addParam(String key, Object value) {
            params.put(key, value);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void doInit(Activity activity, String appId) {
    }

    /** Answers true with a token for the device's account, or false with none signed in. */
    public static void doAutoLogin(Activity activity, final IAuthResult listener) {
        final String token = Device.issueToken();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onFinished(token != null, token);
            }
        });
    }

    /** Answers 1001 (paid) when Device.paid, else 1003 (cancelled). */
    public static void doPay(Activity activity, String appKey, final GamePayRequest request, final IPayResult listener) {
        final int code = Device.paid ? 1001 : 1003;
        post(new Runnable() {
            @Override
            public void run() {
                // extra is the exorderno param as text, or "null" when none was added.
                listener.onPayResult(code, request.params.toString(), "" + request.params.get("exorderno"));
            }
        });
    }

    public static void doQuit(Activity activity, final IQuitCallback listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onFinished("quit");
            }
        });
    }
}
