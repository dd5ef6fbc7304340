// Stand-in for the Zhuoyou (Zy) pay SDK: the pay request the game fills in.
package com.zhuoyou.pay.sdk.entity;

public class PayParams {
    int amount;
    String propsName, orderId, extraParam;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPropsName(String propsName) {
        this.propsName = propsName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }
}
