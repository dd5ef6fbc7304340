// Stand-in for Huawei's game buoy SDK: the buoy (float window) interface the adapter drives.
package com.huawei.gamebox.buoy.sdk;

import android.app.Activity;
import android.content.Context;

import com.huawei.gamebox.buoy.sdk.inter.UserInfo;

public interface IBuoyOpenSDK {
    void setShowType(int type);

    void init(Activity activity, InitParams params);

    boolean onUserInfo(String loginResource, UserInfo userInfo, Activity activity);

    void showSmallWindow(Activity activity);

    void hideSmallWindow(Activity activity);

    void hideBigWindow(Activity activity);

    void destroy(Context context);
}
