/*
 * Receives the Baidu game SDK's ad page close event and takes no action when it fires.
 */
package com.sy910.fusion.sdkimpl;

import com.baidu.gamesdk.ActivityAdPage;

class BaiduAdListener implements ActivityAdPage.Listener {
    final BaiduSdkImpl baiduSdkImpl;

    BaiduAdListener(BaiduSdkImpl baiduSdkImpl) {
        this.baiduSdkImpl = baiduSdkImpl;
    }

    @Override
    public void onClose() {

    }
}
