// Stand-in for Huawei's pay plugin: starts a pay and answers the handler with a JSON result.
package com.android.huawei.pay.plugin;

import android.app.Activity;
import android.os.Handler;

import java.util.Map;

public interface IHuaweiPay {
    void startPay(Activity activity, Map<String, Object> params, Handler handler, int what);
}
