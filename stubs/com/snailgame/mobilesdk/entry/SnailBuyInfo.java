// Stand-in for Snail's mobile SDK: one purchase.
package com.snailgame.mobilesdk.entry;

public class SnailBuyInfo {
    public String serial, productId, productName, payDescription;
    public int productPrice;

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public void setPayDescription(String payDescription) {
        this.payDescription = payDescription;
    }
}
