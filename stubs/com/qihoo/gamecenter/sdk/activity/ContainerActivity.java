// Stand-in for Qihoo 360's game SDK: the screen Matrix.invokeActivity starts; when created it answers the pending callback by function_code (257/258 login: data.access_token and user_login_res.data.accessinfo.user_me for the standin.Device account, else errno -1; 1025 pay: error_code 0 only when Device.paid and access_token is the payer's; 2050 exit: which 1) and finishes. While Matrix is not initialised (never, or destroyed) login and pay answer the error code NOT_INITIALISED.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Device;

public class ContainerActivity extends Activity {
    /** Login errno / pay error_code while Matrix is not initialised. */
    private static final int NOT_INITIALISED = 2;
    /** The callback of the latest invokeActivity. */
    public static IDispatcherCallback pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IDispatcherCallback callback = pending;
        pending = null;
        if (callback != null) {
            try {
                callback.onFinished(answer(getIntent()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        finish();
    }

    private static String answer(Intent intent) throws JSONException {
        switch (intent.getIntExtra("function_code", 0)) {
            case 257:
            case 258:
                if (!Matrix.initialized) {
                    return new JSONObject().put("errno", NOT_INITIALISED).put("errmsg", "not initialised").toString();
                }
                String token = Device.issueToken();
                JSONObject me = new JSONObject().put("name", Device.name).put("avatar", "");
                JSONObject loginRes = new JSONObject().put("data", new JSONObject().put("accessinfo", new JSONObject().put("user_me", me)));
                return token == null ? new JSONObject().put("errno", -1).toString()
                        : new JSONObject().put("errno", 0).put("data", new JSONObject().put("access_token", token)
                                .put("user_login_res", loginRes)).toString();
            case 1025:
                String uid = Device.uidOf(intent.getStringExtra("access_token"));
                int code = !Matrix.initialized ? NOT_INITIALISED : uid == null || !uid.equals(intent.getStringExtra("qihoo_user_id")) ? -1 : Device.paid ? 0 : 1;
                return new JSONObject().put("error_code", code).put("error_msg", code == 0 ? "paid" : "unpaid").toString();
            default:
                return new JSONObject().put("which", 1).put("label", "退出").toString();
        }
    }
}
