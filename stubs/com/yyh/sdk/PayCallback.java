// Stand-in for the Yingyonghui (YYH) SDK: the pay result (2001 paid).
package com.yyh.sdk;

public interface PayCallback {
    void onPayResult(int resultCode, String msg, String orderId);
}
