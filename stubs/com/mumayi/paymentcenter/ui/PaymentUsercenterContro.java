// Stand-in for Mumayi's payment-centre SDK: the user centre (session checks) and pay; a pay is unpaid unless Device.paid.
package com.mumayi.paymentcenter.ui;

import android.app.Activity;
import android.content.Intent;

import com.mumayi.paymentcenter.util.PaymentUserInfoUtil;

import standin.Device;

public class PaymentUsercenterContro {
    private final PaymentCenterInstance center;

    PaymentUsercenterContro(PaymentCenterInstance center) {
        this.center = center;
    }

    /**
     * Opens no user-centre screen, unlike the real SDK; it only runs the session check.
     */
    public void go2Ucenter() {
        center.checkSession();
    }

    public void checkLogin() {
        center.checkSession();
    }

    public void checkUserState(Activity activity) {
        center.checkSession();
    }

    public void finish() {
    }

    /** Answers 1 (paid) for a session's user when Device.paid, else 0. */
    public void pay(Activity activity, String serverName, String roleName, final String productName,
            final String productPrice, final String extern) {
        final int code = PaymentUserInfoUtil.uid != null && Device.paid ? 1 : 0;
        center.main.post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("orderId", extern);
                data.putExtra("productName", productName);
                data.putExtra("productPrice", productPrice);
                center.tradeListener.onTradeFinish(code == 1 ? "success" : "fail", code, data);
            }
        });
    }
}
