/*
 * Background step of init: after a 100 ms pause it asks the server for the key parameters and
 * posts the reply, possibly empty, to impl.handler as message 999, the case ResultHandler parses
 * into pay_key and float_key.
 */
package com.sy910.fusion.sdkimpl;

import com.sy910.fusion.net.SdkApiClient;

import java.util.HashMap;

class KeyFetchTask implements Runnable {
    final HuaWeiSdkImpl impl;
    KeyFetchTask(HuaWeiSdkImpl huaWeiSdkImpl) {
        impl=huaWeiSdkImpl;
    }

    public void run() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("f","huawei");
        params.put("c","getKey");
        String keyInfo =SdkApiClient.getInstance(impl.activity).getHuaweiParams(params);
        impl.handler.obtainMessage(999, keyInfo).sendToTarget();
    }
}
