/*
 * Tests the platform-21 adapter. start() sets the platform id, app id and app key meta values,
 * runs the Application hook, and then calls init. A null app id must make init fail. Pay must show
 * the unit price and count, and after release both login and switch must fail.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;

import org.junit.Test;

import java.util.Arrays;

import standin.Device;

/** Platform 21: the Application hook prepares Sogou, then init, login, pay, switch, exit, release, role data. */
public class SogouAdapterTest extends FusionTestBase {

    private void start(Object appId) {
        meta("SYSDK_PlatformId", 21);
        meta("SYSDK_APPID", appId);
        meta("SYSDK_APPKEY", "key21");
        application();
        init(21);
    }

    @Test
    public void applicationHookThenInitSucceeds() {
        start(2001);
        assertEquals(Integer.valueOf(0), calls.status("init"));
    }

    @Test
    public void initWithoutAppIdFails() {
        start(null);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
    }

    @Test
    public void loginReportsTheAccountAndCancelGivesTwo() {
        start(2001);
        sdk.doLogin(activity);
        await("login", 2);
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
        // The first loginStats request, sent at login, must carry type 1.
        assertEquals("1", server.requests("loginStats").get(0).get("type"));
    }

    @Test
    public void afterReleaseLoginAndSwitchFail() {
        start(2001);
        // Release comes before any login, so even with a device account the login and the switch
        // must both give -1.
        sdk.onRelease(activity);
        Device.signIn("u1", "alice");
        sdk.doLogin(activity);
        await("login", -1);
        sdk.switchAccount(activity);
        await("switch", -1);
    }

    @Test
    public void payGetsAnOrderThenAnswersUnpaidOrPaid() {
        start(2001);
        login("u1");
        payUnpaidThenPaid(payInfo(1000));
        assertEquals("21", server.requests("orderGenerate").get(0).get("channel_id"));
        assertEquals("u1", server.requests("orderGenerate").get(0).get("user_id"));
    }

    @Test
    public void payUnitPriceIsThePriceOfOneUnit() {
        start(2001);
        login("u1");
        SYFusionSdkPayInfo pay = payInfo(1000);
        pay.setRate(100);
        sdk.doPay(activity, pay);
        await("pay", -1);
        // payInfo(1000) with rate 100 must be logged as 10 = 0.01 x 1000: a total of 10 at a unit
        // price of 0.01 for 1000 units. The pay itself is expected to end with -1 here.
        assertEquals(Arrays.asList("pay 10 = 0.01 x 1000"), logged("SogouGamePlatform"));
    }

    @Test
    public void switchAccountLogsInTheNewAccountOrGivesOne() {
        start(2001);
        login("u1");
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        await("switch", 0);
        assertTrue(calls.result("login").contains("\"u2\""));
        // Device.reset() clears the signed-in account, so the second switch finds none and must
        // answer 1.
        Device.reset();
        sdk.switchAccount(activity);
        await("switch", 1);
    }

    @Test
    public void exitCompletes() {
        start(2001);
        assertTrue(sdk.onExit(activity));
        await("exit", 0);
    }

    @Test
    public void roleDataIsReportedUnderTheUser() {
        start(2001);
        login("u1");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        // playerInfo must carry channel_id 21 as well as the uid.
        assertEquals("21", server.requests("playerInfo").get(0).get("channel_id"));
        assertEquals("2", server.requests("loginStats").get(1).get("type"));
    }
}
