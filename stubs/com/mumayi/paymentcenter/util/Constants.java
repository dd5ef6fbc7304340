// Stand-in for Mumayi's payment-centre SDK: the token and session the game keeps for the SDK.
package com.mumayi.paymentcenter.util;

public class Constants {
    public static String TOKEN;
    public static String SESSION;
}
