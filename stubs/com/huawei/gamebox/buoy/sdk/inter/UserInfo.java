// Stand-in for Huawei's game buoy SDK: receives the signed-in user's fields as a map.
package com.huawei.gamebox.buoy.sdk.inter;

import java.util.HashMap;

public interface UserInfo {
    void dealUserInfo(HashMap map);
}
