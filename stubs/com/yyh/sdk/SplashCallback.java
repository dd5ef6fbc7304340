// Stand-in for the Yingyonghui (YYH) SDK: told when the splash screen is over.
package com.yyh.sdk;

public interface SplashCallback {
    void onFinish();
}
