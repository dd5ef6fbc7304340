// Stand-in for Gfan's (mappn) user centre: the signed-in user (uid and token).
package com.mappn.sdk.uc;

public class User {
    private final String uid;
    private final String token;

    public User(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
