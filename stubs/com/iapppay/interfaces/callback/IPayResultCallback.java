// Stand-in for CoolPad's iapppay SDK: the pay result listener; state 0 paid, with the signed answer.
package com.iapppay.interfaces.callback;

public interface IPayResultCallback {
    void onPayResult(int statecode, String signvalue, String resultInfo);
}
