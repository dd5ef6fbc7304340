// Stand-in for Mumayi's payment-centre SDK: the answer to an account request (logout).
package com.mumayi.paymentcenter.business;

public interface ResponseCallBack {
    void onFail(Object object);

    void onSuccess(Object object);
}
