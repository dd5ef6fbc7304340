// Stand-in for Mumayi's payment-centre SDK: the listener that gets login results and logouts.
package com.mumayi.paymentcenter.business;

import android.os.Bundle;

public interface onLoginListener {
    void onLoginFinish(Bundle bundle);

    void onLoginOut(String logoutJson);
}
