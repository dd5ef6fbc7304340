// Stand-in for Downjoy's SDK: the callback class; every method does nothing until a subclass overrides it.
package com.downjoy;

import android.os.Bundle;

public class CallbackListener {
    public void onError(Error e) {
    }

    public void onLoginSuccess(Bundle loginResource) {
    }

    public void onLoginError(DownjoyError error) {
    }

    public void onSwitchAccountAndRestart() {
    }

    public void onLogoutSuccess() {
    }

    public void onLogoutError(DownjoyError error) {
    }

    public void onPaymentSuccess(String vIntentUri) {
    }

    public void onPaymentError(DownjoyError error, String vIntentUri) {
    }
}
