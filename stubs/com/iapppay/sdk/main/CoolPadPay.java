// Stand-in for CoolPad's iapppay SDK: pay (unpaid unless Device.paid); a paid answer is signed with the stand-in's own RSA key.
package com.iapppay.sdk.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.iapppay.interfaces.authentactor.AccountBean;
import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.utils.RSAHelper;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import org.json.JSONObject;

import standin.Device;

public class CoolPadPay {
    public static IPayResultCallback mPayResultCallback;
    private static final KeyPair KEYS = newKeys();
    /** The public half of the channel's key (base64 X.509): what the game's SYSDK_PAY_PUBLICKEY holds. */
    public static final String PUBLIC_KEY = Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded());

    private static KeyPair newKeys() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            return g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void init(Activity activity, int orientation, String appId) {
    }

    public static AccountBean buildAccount(Activity activity, String accessToken, String appId, String userId) {
        return new AccountBean();
    }

    /** Paid: state 0 and "transdata=..&sign=..&signtype=RSA" over the order with result 0; unpaid: state 2. */
    public static void startPay(Activity activity, String payQuery, AccountBean account, IPayResultCallback callback) {
        mPayResultCallback = callback;
        String answer = null;
        if (Device.paid) {
            try {
                String q = payQuery.substring("transdata=".length(), payQuery.indexOf("&sign="));
                String trans = new JSONObject(URLDecoder.decode(q, "UTF-8")).put("result", 0).toString();
                String sign = RSAHelper.signForPKCS1(trans, Base64.getEncoder().encodeToString(KEYS.getPrivate().getEncoded()));
                answer = "transdata=" + URLEncoder.encode(trans, "UTF-8") + "&sign=" + URLEncoder.encode(sign, "UTF-8") + "&signtype=RSA";
            } catch (Exception e) {
                answer = null;
            }
        }
        final String signvalue = answer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mPayResultCallback != null) {
                    mPayResultCallback.onPayResult(signvalue != null ? 0 : 2, signvalue, signvalue != null ? "paid" : "cancel");
                }
            }
        });
    }
}
