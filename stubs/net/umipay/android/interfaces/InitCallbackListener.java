// Stand-in for the Umipay SDK: the init result listener.
package net.umipay.android.interfaces;

public interface InitCallbackListener {
    void onSdkInitFinished(int code, String msg);
}
