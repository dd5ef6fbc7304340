package com.sy910.fusion.sdkimpl;

import com.baidu.gamesdk.ActivityAdPage;

/**
 * Listener for ActivityAdPage that ignores the close event.
 */
class BaiduAdListener implements ActivityAdPage.Listener {
    final BaiduSdkImpl outer;

    BaiduAdListener(BaiduSdkImpl outer) {
        this.outer = outer;
    }

    @Override
    public void onClose() {

    }
}
