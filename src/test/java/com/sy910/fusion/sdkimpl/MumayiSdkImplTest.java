/*
 * Tests the platform-5 adapter, with login, pay and role data going through the shared base.
 * Logout and user-centre behaviour are tested against the device session. A second logout without
 * a session must give 1. When the session is ended on the device, opening the user centre must
 * report a logout.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;

import org.junit.Test;

import java.util.Map;

import standin.Device;

/** Platform 5 (Mumayi): payment-centre login and pay, loginOut for logout and switch, user centre. */
public class MumayiSdkImplTest extends FusionTestBase {

    /**
     * A no-argument helper for most tests: init for platform 5, then login for u1.
     */
    private void login() {
        init(5);
        login("u1");
    }

    @Test
    public void initSucceedsAndLoginReportsTheAccountOnceOrAnError() {
        init(5);
        assertEquals(Integer.valueOf(0), calls.status("init"));
        sdk.doLogin(activity);
        await("login", -1);
        login("u1");
        settle();
        assertTrue(calls.result("login").contains("\"u1\""));
        // Counting log lines that start with login 0 checks that the success is reported exactly
        // once, even after settle.
        assertEquals(1, calls.log.stream().filter(l -> l.startsWith("login 0")).count());
        assertEquals("5", server.requests("loginStats").get(0).get("channel_id"));
    }

    @Test
    public void payOrdersOnChannelFiveAndAnswersUnpaidOrPaid() {
        login();
        payUnpaidThenPaid(payInfo(650));
        Map<String, String> order = server.requests("orderGenerate").get(1);
        assertEquals("5", order.get("channel_id"));
        assertEquals("u1", order.get("user_id"));
    }

    @Test
    public void logoutEndsTheSessionAndFailsWithoutOne() {
        login();
        assertTrue(sdk.logout(activity));
        await("logout", 0);
        sdk.logout(activity);
        // With no session left, the second logout must give 1 instead of 0.
        await("logout", 1);
    }

    @Test
    public void switchAccountLogsOutThenInWithTheNewAccount() {
        login();
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        settle();
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void userCentreOpensAndTellsOfASessionEndedOnTheDevice() {
        login();
        assertTrue(sdk.showPersonView(activity));
        settle();
        // While the device is still signed in, opening the user centre must not report any logout.
        assertNull(calls.status("logout"));
        // Clearing Device.uid ends the session on the device side, so the next showPersonView must
        // answer logout 0.
        Device.uid = null;
        sdk.showPersonView(activity);
        await("logout", 0);
    }

    @Test
    public void roleDataGoesOutForTheUser() {
        login();
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        assertTrue(server.requests("loginStats").stream().anyMatch(r -> "2".equals(r.get("type"))));
    }
}
