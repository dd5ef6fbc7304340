/*
 * Tests the platform-6 adapter. This adapter needs the Application hook, so start() sets the
 * platform meta value and runs application() before init. The hook's result sits in the static
 * MeizuSdkImpl.appCredentials. The game bar's lifecycle is read from the single static
 * MzGameBarPlatform.state, and pay goes through an orderGenerateSign request marked meizu.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meizu.gamecenter.sdk.MzGameBarPlatform;
import com.sy910.fusion.FusionTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import standin.Device;

/** Platform 6 (Meizu): Application hook, game-centre login and pay on the signed meizu order, game bar. */
public class MeizuSdkImplTest extends FusionTestBase {

    private void start() {
        meta("SYSDK_PlatformId", 6);
        application();
        init(6);
    }

    @Test
    public void initNeedsTheApplicationHook() {
        // Clearing the static credentials makes init fail with -1. Running the hook again restores
        // them, and a second init must then succeed and leave the game bar created.
        MeizuSdkImpl.appCredentials = null;
        init(6);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
        application();
        init(6);
        assertEquals(Integer.valueOf(0), calls.status("init"));
        assertEquals("created", MzGameBarPlatform.state);
    }

    @Test
    public void loginReportsTheAccountAndCancelGivesTwo() {
        start();
        sdk.doLogin(activity);
        await("login", 2);
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
    }

    @Test
    public void payUsesTheSignedMeizuOrderAndAnswersUnpaidOrPaid() {
        start();
        login("u1");
        payUnpaidThenPaid(payInfo(600));
        // The second orderGenerateSign request must be marked meizu on channel 6 for u1.
        Map<String, String> order = server.requests("orderGenerateSign").get(1);
        assertEquals("meizu", order.get("f"));
        assertEquals("6", order.get("channel_id"));
        assertEquals("u1", order.get("user_id"));
    }

    @Test
    public void payAsksForTheExactAmount() {
        start();
        login("u1");
        Device.paid = true;
        sdk.doPay(activity, payInfo(250));
        await("pay", 0);
        // payInfo(250) must reach the game centre as price 2.5 with the subject 购买25gem, and the
        // signed order must carry the same two values.
        assertEquals(Arrays.asList("pay 2.5 购买25gem"), logged("MzGameCenterPlatform"));
        Map<String, String> order = server.requests("orderGenerateSign").get(0);
        assertEquals("2.5 购买25gem", order.get("product_per_price") + " " + order.get("product_subject"));
    }

    @Test
    public void switchAccountAnswersThenLogsInTheNewAccount() {
        start();
        login("u1");
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        // The switch answers 0 first; settle then lets the follow-up login for u2 complete before
        // its result is read.
        await("switch", 0);
        settle();
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void pauseResumeAndReleaseDriveTheGameBar() {
        start();
        // The state is one static string that each call overwrites, so it is checked right after
        // each step: resumed, paused, then destroyed.
        sdk.onResume(activity);
        assertEquals("resumed", MzGameBarPlatform.state);
        sdk.onPause(activity);
        assertEquals("paused", MzGameBarPlatform.state);
        sdk.onRelease(activity);
        assertEquals("destroyed", MzGameBarPlatform.state);
    }

    @Test
    public void roleDataGoesOutForTheUser() {
        start();
        login("u1");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        assertTrue(server.requests("loginStats").stream().anyMatch(r -> "2".equals(r.get("type"))));
    }
}
