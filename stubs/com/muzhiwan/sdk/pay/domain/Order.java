// Stand-in for the Muzhiwan SDK: the pay order the game fills in.
package com.muzhiwan.sdk.pay.domain;

public class Order {
    String extern, productid, productdesc, productname;
    int money;

    public void setExtern(String extern) {
        this.extern = extern;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getMoney() {
        return money;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }
}
