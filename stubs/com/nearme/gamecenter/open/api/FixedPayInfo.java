// Stand-in for Oppo's game-centre SDK: a fixed-price kebi payment.
package com.nearme.gamecenter.open.api;

public class FixedPayInfo {
    public final String orderId, attach;
    public final int amount;
    public String productDesc, productName, callbackUrl;
    public int goodsCount;

    public FixedPayInfo(String orderId, String attach, int amount) {
        this.orderId = orderId;
        this.attach = attach;
        this.amount = amount;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}
