// Stand-in for the Yingyonghui (YYH) SDK: one pay order's fields.
package com.yyh.sdk;

public class PayParam {
    public int price;
    public String exorderno;
    public String cpprivateinfo;
    public int waresid;
    public int quantity;
}
