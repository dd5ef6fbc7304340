// Stand-in for Mumayi's payment-centre SDK: account requests; loginOut ends the session of the named user.
package com.mumayi.paymentcenter.business.factory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mumayi.paymentcenter.business.ResponseCallBack;
import com.mumayi.paymentcenter.util.PaymentUserInfoUtil;

public class AccountFactory {
    public static AccountFactory createFactory(Context context) {
        return new AccountFactory();
    }

    /** Success when the name is the session's user (the session then ends), else failure. */
    public void loginOut(final String name, final ResponseCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (name != null && name.equals(PaymentUserInfoUtil.uname)) {
                    PaymentUserInfoUtil.uid = PaymentUserInfoUtil.uname = null;
                    callBack.onSuccess(name);
                } else {
                    callBack.onFail("not logged in: " + name);
                }
            }
        });
    }
}
