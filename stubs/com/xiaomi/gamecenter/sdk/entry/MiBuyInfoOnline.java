// Stand-in for Xiaomi's game-centre SDK: what a pay asks for (cp order id, cp user info, MiBi).
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfoOnline {
    String cpOrderId, cpUserInfo;
    int miBi;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
    }

    public void setMiBi(int miBi) {
        this.miBi = miBi;
    }

    @Override
    public String toString() {
        return "order=" + cpOrderId + " mibi=" + miBi + " info=" + cpUserInfo;
    }
}
