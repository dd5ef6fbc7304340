/*
 * Ends a plain logout: clears the stored player so reports and orders stop, then reports success
 * with the finish type's text, whatever that type is.
 */
package com.sy910.fusion.sdkimpl;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;
import com.sy910.fusion.entity.SYFuSionSDKState;

class WandouLogoutListener implements OnLogoutFinishedListener {
    final WandouSdkAdapter adapter;

    WandouLogoutListener(WandouSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoginFinished(LogoutFinishType logoutFinishType) {
        adapter.wandouPlayer = null;
        adapter.callback.logoutCallBack(logoutFinishType.toString(),SYFuSionSDKState.LOGOUT_SUCCESS);
    }
}
