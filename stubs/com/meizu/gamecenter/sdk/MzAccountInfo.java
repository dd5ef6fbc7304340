// Stand-in for Meizu's game-centre SDK: the signed-in account a login answers with.
package com.meizu.gamecenter.sdk;

public class MzAccountInfo {
    private final String uid, name, session;

    MzAccountInfo(String uid, String name, String session) {
        this.uid = uid;
        this.name = name;
        this.session = session;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getSession() {
        return session;
    }
}
