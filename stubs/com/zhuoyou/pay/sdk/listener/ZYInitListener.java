// Stand-in for the Zhuoyou (Zy) pay SDK: the init result listener.
package com.zhuoyou.pay.sdk.listener;

public interface ZYInitListener {
    void iniFail(String msg);

    void iniSuccess();
}
