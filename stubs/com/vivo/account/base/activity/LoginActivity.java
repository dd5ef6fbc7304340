// Stand-in for Vivo's account SDK: the login screen; it finishes at once with RESULT_OK and a "LoginResult" JSON (name, openid, authtoken) for the signed-in standin.Device account, or cancels with none.
package com.vivo.account.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Device;

public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = Device.issueToken();
        if (token == null) {
            setResult(RESULT_CANCELED);
        } else {
            try {
                JSONObject json = new JSONObject().put("name", Device.name).put("openid", Device.uid).put("authtoken", token);
                setResult(RESULT_OK, new Intent().putExtra("LoginResult", json.toString()));
            } catch (JSONException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
