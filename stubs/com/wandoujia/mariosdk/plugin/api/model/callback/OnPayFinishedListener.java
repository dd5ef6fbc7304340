// Stand-in for Wandoujia's game SDK: the pay result listener.
package com.wandoujia.mariosdk.plugin.api.model.callback;

import com.wandoujia.mariosdk.plugin.api.model.model.PayResult;

public interface OnPayFinishedListener {
    void onPayFail(PayResult payResult);

    void onPaySuccess(PayResult payResult);
}
