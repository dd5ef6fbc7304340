// Stand-in for Wandoujia's game SDK: the player a login reports, with the token the game's server checks.
package com.wandoujia.mariosdk.plugin.api.model.model;

public class UnverifiedPlayer {
    private final String token;

    public UnverifiedPlayer(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
