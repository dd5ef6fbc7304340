// Stand-in for CoolPad's iapppay SDK: pay (unpaid unless Device.paid); a paid answer is signed with the stand-in's own fixed RSA key (README gives its public half).
package com.iapppay.sdk.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.iapppay.interfaces.authentactor.AccountBean;
import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.utils.RSAHelper;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONObject;

import standin.Device;

/**
 * Keeps the last callback in a static field, and startPay answers it later on the main thread.
 */
public class CoolPadPay {
    public static IPayResultCallback mPayResultCallback;
    /** The public half of the channel's fixed key (base64 X.509): what the game's SYSDK_PAY_PUBLICKEY holds. */
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCZ5SPaq+Gvl9RoLGjLnFb01R4LvAjtgo2hsDbMSynoTLbNqkX8o4R/bSf+" +
            "K/j7rAwEUuDAZL4ZA7c4I0i0yK8sEQvPIgzhjotGGdK8IwVXNKTr7qxvQwNy2K5s4mVnLRdHILuq1/fjRAOeS51thWrarFT2" +
            "06IrEC4JP2nXWob3hQIDAQAB";
    /** The channel's own private key (base64 PKCS#8), which signs its paid answers. */
    private static final String PRIVATE_KEY = "MIICgdREKDACKbtgtibB6j2HYFAWRRGREaHyleJtQwZTHlNISVkpW3jh0k+A6NnvwJggKeILNhb5LN4DicVfPeqMYpyOht0m" +
            "RfyjxL6vA/7b+QjiQAHJ2ZPvhmlVvlelIZAChgoLR95gFWDGg5JA6weaWBd3jGiwbU8BK4MNttdvBRaiE5evp8rS9+JOJ96N" +
            "nW2FebpsCZqJcnoNVpk/egduekhSLvCNCREFxVO43ZU8fKNuG8UsKbl1oWxWEz+m1FPwxoAIb8hULoZq3I1WPUdls5OjbRbQ" +
            "evXycJrAgkeKsvUUepPVqo7AliquOKsHENGbjmg3jMCghhWAGbMqKSuMHISTit0maNNmlgGZttW+A7bsG0r0i+nJWwu+ZR81" +
            "VxqxnIWDmbtN3e52VHEZLEd17JC4FeIM0rC7xxR4WLvEq3JCGsyKkA7QVgJocGR8/NmkbEP9kV4/sflsQivI0nZgYD1TEQyS" +
            "NlUEc/HgVemMQSNBTvET4Mc3cwiVLtV0BJk94IN8fU/ZL1c9KxVsaQLV7rDnKSQcytgaLq3fDSNAbQOf8lHpVK/kWfBfZaB0" +
            "TuufDyUZgW82tmDF2RoVNfybQb8iMRH7NJdWTLiCafsUHgEp8X7e8qku8Oksx56wm62BRJ+dIXpO2+XheHZBMgqPPlV7dCZB" +
            "dGTn15BTpl7/p/gVn8g+MCYo1hotVp/d6vFkj6j8B6hO9CV4tnFiLa/MM2bWApry/QIVFkaDEJ4LFUdOaRDkFoLREWPEs6yT" +
            "kxBTtVmTSQbhk3Q50cbIbtaEE5n4U+A1mI3iwYd7f9iUAqKX1R87vz3TMC4JpV3LaOettY4B/GpKuM==";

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
                // Expects payQuery to begin with transdata= and to contain &sign=; otherwise
                // indexOf gives -1, substring throws, and the answer becomes unpaid (state 2).
                String q = payQuery.substring("transdata=".length(), payQuery.indexOf("&sign="));
                String trans = new JSONObject(URLDecoder.decode(q, "UTF-8")).put("result", 0).toString();
                String sign = RSAHelper.signForPKCS1(trans, PRIVATE_KEY);
                answer = "transdata=" + URLEncoder.encode(trans, "UTF-8") + "&sign=" + URLEncoder.encode(sign, "UTF-8") + "&signtype=RSA";
            } catch (Exception e) {
                answer = null;
            }
        }
        final String signvalue = answer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The field is read when the answer runs, so after a second startPay both pending
                // answers go to the newer callback.
                if (mPayResultCallback != null) {
                    mPayResultCallback.onPayResult(signvalue != null ? 0 : 2, signvalue, signvalue != null ? "paid" : "cancel");
                }
            }
        });
    }
}
