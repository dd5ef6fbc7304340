/*
 * Tests the platform-23 adapter for account switching, release and a missing channel id. start()
 * sets the app id and channel id meta values before init.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;

import org.junit.Test;

import standin.Device;

/** Platform 23 (FusionGameTest covers init, login, pay and role data): switch, release, missing channel id. */
public class SdkCenterAdapterTest extends FusionTestBase {

    private void start(String channelId) {
        meta("SYSDK_APPID", 2003);
        meta("SYSDK_ChannelId", channelId);
        init(23);
    }

    @Test
    public void switchAccountAfterLoginLogsInTheNewAccount() {
        start("c23");
        login("u1");
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        await("switch", 0);
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void afterReleaseSwitchAccountFails() {
        start("c23");
        login("u1");
        sdk.onRelease(activity);
        sdk.switchAccount(activity);
        // After release, a switch must answer 1.
        await("switch", 1);
    }

    @Test
    public void initWithoutChannelIdFails() {
        // A null channel id must make init report -1.
        start(null);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
    }
}
