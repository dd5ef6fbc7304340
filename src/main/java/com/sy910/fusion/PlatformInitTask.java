/*
 * Runnable that reports activation stats for the router's platform id, using the router's current
 * activity.
 */
package com.sy910.fusion;

import com.sy910.fusion.net.SdkApiClient;

class PlatformInitTask implements Runnable {
    final SdkRouter owner;

    PlatformInitTask(SdkRouter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SdkApiClient.getInstance(owner.activity).reportActiveStats(owner.platformId);
    }
}
