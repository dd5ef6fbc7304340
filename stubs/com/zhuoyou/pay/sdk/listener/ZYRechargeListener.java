// Stand-in for the Zhuoyou (Zy) pay SDK: the pay result listener.
package com.zhuoyou.pay.sdk.listener;

import com.zhuoyou.pay.sdk.entity.PayParams;

public interface ZYRechargeListener {
    void fail(PayParams params, String erroMsg);

    void success(PayParams params, String zyOrderId);
}
