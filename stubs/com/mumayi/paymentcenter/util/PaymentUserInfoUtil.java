// Stand-in for Mumayi's payment-centre SDK: the user of the SDK's session (null when none).
package com.mumayi.paymentcenter.util;

import android.content.Context;

public class PaymentUserInfoUtil {
    /** The session's account, kept by the stand-in centre. */
    public static String uid, uname;

    public static PaymentUserInfoUtil getInstance(Context context) {
        return new PaymentUserInfoUtil();
    }

    public String getUserName() {
        return uname;
    }
}
