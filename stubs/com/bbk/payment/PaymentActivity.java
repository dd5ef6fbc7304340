// Stand-in for Vivo's (bbk) payment SDK: the payment screen; it finishes at once with RESULT_OK only when standin.Device.paid, else RESULT_CANCELED (unpaid).
package com.bbk.payment;

import android.app.Activity;
import android.os.Bundle;

import standin.Device;

public class PaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Device.paid ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
