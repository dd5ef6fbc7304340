/*
 * Receiver that HuaWeiSdkImpl.initBuoy registers and onRelease unregisters. On the change-user
 * action it reads a type from the extras bundle. Only type 1 leads to switchAccountCallBack with
 * SWITCH_LOGIN_FAIL on the owner's callBack.
 */
package com.sy910.fusion.sdkimpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.sy910.fusion.entity.SYFuSionSDKState;

/**
 * 使用buoy后, 用户在浮标中的切换账户操作的处理
 */
public class HuaWeiChangeUserReceiver extends BroadcastReceiver {

    final HuaWeiSdkImpl sdkImpl;

    public HuaWeiChangeUserReceiver(final HuaWeiSdkImpl huaWeiSdkImpl) {
        this.sdkImpl = huaWeiSdkImpl;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if ("com.huawei.gamebox.changeUserLogin".equals(intent.getAction())) {
            Bundle bundle = intent.getBundleExtra("gamebox_extra_data");
            // Defaults to 0, so an intent without the bundle is treated like any type other than 1
            // and ignored.
            int type = 0;
            if (bundle != null) {
                type = bundle.getInt("gamebox_changeUserLogin");
            }

            if (type == 1) {
                sdkImpl.callBack.switchAccountCallBack("切换成功，账号已注销，未登陆", SYFuSionSDKState.SWITCH_LOGIN_FAIL);
            }
        }
    }
}
