// Stand-in for Huawei's pay plugin: checks the pay's RSA sign (SHA256withRSA) against the buoy's public key, then answers returnCode "0"/errMsg "success" only when Device.paid, else a failure code.
package com.android.huawei.pay.plugin;

import android.app.Activity;
import android.os.Handler;

import com.android.huawei.pay.util.HuaweiPayUtil;
import com.huawei.gamebox.buoy.sdk.InitParams;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import standin.Device;

public class MobileSecurePayHelper implements IHuaweiPay {
    /** The fields a pay's sign covers. */
    private static final String[] SIGNED = {"userID", "applicationID", "amount", "productName", "productDesc", "requestId"};
    private static final String UNPAID = "30000", BAD_SIGN = "30001";
    private static int orders;

    /**
     * No pay screen opens in this stub: the result is decided at once from the sign check and
     * Device.paid and queued to the handler, whereas Huawei's plugin lets the player pay in its
     * own view first.
     */
    public void startPay(Activity activity, Map<String, Object> params, Handler handler, int what) {
        JSONObject result = new JSONObject();
        try {
            if (!signChecks(params)) {
                result.put("returnCode", BAD_SIGN).put("errMsg", "sign error");
            } else if (!Device.paid) {
                result.put("returnCode", UNPAID).put("errMsg", "pay cancelled");
            } else {
                result.put("returnCode", "0").put("errMsg", "success")
                        .put("amount", String.valueOf(params.get("amount")))
                        .put("sign", String.valueOf(params.get("sign")))
                        .put("orderID", "hw" + (++orders))
                        .put("requestId", String.valueOf(params.get("requestId")))
                        .put("userName", String.valueOf(params.get("userName")))
                        .put("time", String.valueOf(System.currentTimeMillis()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.obtainMessage(what, result.toString()).sendToTarget();
    }

    private static boolean signChecks(Map<String, Object> params) {
        InitParams init = BuoyOpenSDK.getIntance().params;
        Object sign = params.get("sign");
        if (init == null || sign == null) {
            return false;
        }
        Map<String, Object> signed = new HashMap<String, Object>();
        for (String key : SIGNED) {
            signed.put(key, params.get(key));
        }
        try {
            Signature check = Signature.getInstance("SHA256withRSA");
            check.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(init.publicKey))));
            check.update(HuaweiPayUtil.getSignData(signed).getBytes(StandardCharsets.UTF_8));
            return check.verify(Base64.getDecoder().decode(sign.toString()));
        } catch (Exception e) {
            return false;
        }
    }
}
