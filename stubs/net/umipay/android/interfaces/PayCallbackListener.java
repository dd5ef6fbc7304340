// Stand-in for the Umipay SDK: the pay result listener.
package net.umipay.android.interfaces;

public interface PayCallbackListener {
    void onPay(int code);
}
