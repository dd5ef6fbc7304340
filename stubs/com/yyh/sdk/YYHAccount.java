// Stand-in for the Yingyonghui (YYH) SDK: a signed-in account.
package com.yyh.sdk;

public class YYHAccount {
    public String userId;
    public String userName;
    public String nickName;
    public String ticket;
}
