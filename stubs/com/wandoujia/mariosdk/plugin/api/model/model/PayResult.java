// Stand-in for Wandoujia's game SDK: the result of a pay (the game's out-trade info and the amount in fen).
package com.wandoujia.mariosdk.plugin.api.model.model;

public class PayResult {
    final String extra;
    final long amount;

    public PayResult(String extra, long amount) {
        this.extra = extra;
        this.amount = amount;
    }
}
