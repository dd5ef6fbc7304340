/*
 * Completes an account switch: when the plugin's logout finishes, whatever its type, the stored
 * player is cleared and login opens again.
 */
package com.sy910.fusion.sdkimpl;

import com.wandoujia.mariosdk.plugin.api.model.callback.OnLogoutFinishedListener;
import com.wandoujia.mariosdk.plugin.api.model.model.LogoutFinishType;

class WandouLoginOutListener implements OnLogoutFinishedListener {
    final WandouSdkAdapter adapter;

    WandouLoginOutListener(WandouSdkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoginFinished(LogoutFinishType logoutFinishType) {
        adapter.wandouPlayer = null;
        adapter.doLogin(adapter.activity);
    }
}
