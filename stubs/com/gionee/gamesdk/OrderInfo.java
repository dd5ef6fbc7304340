// Stand-in for Gionee's game SDK: the order a pay is made for (app key, out order number, submit time).
package com.gionee.gamesdk;

public class OrderInfo {
    String apiKey;
    String outOrderNo;
    String submitTime;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}
