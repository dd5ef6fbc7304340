// Stand-in for the Umipay SDK: the app credentials given to initSDK.
package net.umipay.android;

public class GameParamInfo {
    String appId, appSecret;
    boolean testMode;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
