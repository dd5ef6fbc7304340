// Stand-in for Vivo's (bbk) payment SDK: the payment set-up made after login; it only records the app id it was given.
package com.bbk.payment;

import android.app.Activity;

public class PaymentActionDetailsInit {
    /** Recorded: the app id of the last set-up. */
    public static String appId;

    public PaymentActionDetailsInit(Activity activity, String appId) {
        PaymentActionDetailsInit.appId = appId;
    }
}
