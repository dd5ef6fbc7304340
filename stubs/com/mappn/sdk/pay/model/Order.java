// Stand-in for Gfan's (mappn) pay SDK: an order (name, description, price, payload).
package com.mappn.sdk.pay.model;

public class Order {
    private final String name;
    private final String desc;
    private final int price;
    private final String payload;

    public Order(String name, String desc, int price, String payload) {
        this.name = name;
        this.desc = desc;
        this.price = price;
        this.payload = payload;
    }
}
