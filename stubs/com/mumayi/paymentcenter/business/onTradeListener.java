// Stand-in for Mumayi's payment-centre SDK: the listener that gets trade results.
package com.mumayi.paymentcenter.business;

import android.content.Intent;

public interface onTradeListener {
    void onTradeFinish(String tradeCode, int resultCode, Intent tradeData);
}
