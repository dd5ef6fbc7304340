// Stand-in for the Umipay SDK: the logged-in user handed to onLogin.
package net.umipay.android;

public class GameUserInfo {
    private final String uid, sign;

    GameUserInfo(String uid, String sign) {
        this.uid = uid;
        this.sign = sign;
    }

    public String getUid() {
        return uid;
    }

    public String getSign() {
        return sign;
    }
}
