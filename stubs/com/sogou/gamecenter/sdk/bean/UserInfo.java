// Stand-in for Sogou's game-centre SDK: the signed-in user a login or switch answers with.
package com.sogou.gamecenter.sdk.bean;

public class UserInfo {
    private final String userId;
    private final String sessionKey;
    private final String refreshToken;

    public UserInfo(String userId, String sessionKey, String refreshToken) {
        this.userId = userId;
        this.sessionKey = sessionKey;
        this.refreshToken = refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
