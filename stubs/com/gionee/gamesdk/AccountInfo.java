// Stand-in for Gionee's game SDK: the account a login answers with (player id and token).
package com.gionee.gamesdk;

public class AccountInfo {
    public String mPlayerId;
    public String mToken;

    AccountInfo(String playerId, String token) {
        mPlayerId = playerId;
        mToken = token;
    }

    @Override
    public String toString() {
        return "AccountInfo{mPlayerId=" + mPlayerId + "}";
    }
}
