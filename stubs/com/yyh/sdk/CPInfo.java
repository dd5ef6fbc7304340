// Stand-in for the Yingyonghui (YYH) SDK: the game's credentials and settings for initSDKAPI.
package com.yyh.sdk;

public class CPInfo {
    public String appid;
    public String appkey;
    public String payid;
    public String paykey;
    public boolean isLand;
    public String yyhdou;
    public String notifyUrl;
}
