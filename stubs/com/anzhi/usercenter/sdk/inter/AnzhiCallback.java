// Stand-in for Anzhi's user-centre SDK: the callback that gets the login, pay and logout results as JSON.
package com.anzhi.usercenter.sdk.inter;

import com.anzhi.usercenter.sdk.item.CPInfo;

public interface AnzhiCallback {
    void onCallback(CPInfo cpInfo, String result);
}
