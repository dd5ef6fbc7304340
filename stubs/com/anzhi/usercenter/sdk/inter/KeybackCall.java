// Stand-in for Anzhi's user-centre SDK: told which screen ("Login", "GamePay ") the player left with the back key.
package com.anzhi.usercenter.sdk.inter;

public interface KeybackCall {
    void KeybackCall(String action);
}
