// Stand-in for Mumayi's payment-centre SDK: signs the device's account in (findUserData) and checks its session.
package com.mumayi.paymentcenter.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mumayi.paymentcenter.business.onLoginListener;
import com.mumayi.paymentcenter.business.onTradeListener;
import com.mumayi.paymentcenter.util.PaymentUserInfoUtil;

import org.json.JSONObject;

import java.util.Map;

import standin.Device;

public class PaymentCenterInstance {
    final Handler main = new Handler(Looper.getMainLooper());
    onLoginListener loginListener;
    onTradeListener tradeListener;
    private final PaymentUsercenterContro userCenter = new PaymentUsercenterContro(this);

    /** A fresh centre with no session. */
    public static PaymentCenterInstance getInstance(Context context) {
        PaymentUserInfoUtil.uid = PaymentUserInfoUtil.uname = null;
        return new PaymentCenterInstance();
    }

    /**
     * initial, setTestMode and setSkin have empty bodies, so the key, name, test mode and skin
     * change nothing, unlike the real centre, which is set up by them.
     */
    public void initial(Context context, String appKey, String appName) {
    }

    public void setTestMode(boolean testMode) {
    }

    public void setSkin(int skin) {
    }

    public void setListeners(onLoginListener listener) {
        loginListener = listener;
    }

    public void setTradeListener(onTradeListener listener) {
        tradeListener = listener;
    }

    public PaymentUsercenterContro getUsercenterApi() {
        return userCenter;
    }

    /** Logs the device's account in; with none signed in the user cancels. */
    public void findUserData() {
        main.post(new Runnable() {
            @Override
            public void run() {
                Bundle b = new Bundle();
                if (Device.uid == null) {
                    b.putString("login_state", "fail");
                    b.putString("error", "cancel_login");
                } else {
                    PaymentUserInfoUtil.uid = Device.uid;
                    PaymentUserInfoUtil.uname = Device.name;
                    b.putString("login_state", "success");
                    b.putString("uid", Device.uid);
                    b.putString("uname", Device.name);
                    b.putString("token", Device.issueToken());
                    b.putString("session", Device.issueToken());
                }
                loginListener.onLoginFinish(b);
            }
        });
    }

    /** Ends a session whose account is no longer signed in on the device, and says so. */
    void checkSession() {
        if (PaymentUserInfoUtil.uid == null || PaymentUserInfoUtil.uid.equals(Device.uid)) {
            return;
        }
        final String json = new JSONObject(Map.of("loginOutCode", "success",
                "uid", PaymentUserInfoUtil.uid, "uname", "" + PaymentUserInfoUtil.uname)).toString();
        PaymentUserInfoUtil.uid = PaymentUserInfoUtil.uname = null;
        main.post(new Runnable() {
            @Override
            public void run() {
                loginListener.onLoginOut(json);
            }
        });
    }
}
