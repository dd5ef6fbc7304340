/*
 * Runs platform 11 (Downjoy) behind the SDK: each test starts from init(11) and asserts on
 * callbacks in calls, requests the server recorded, or messages logged under the "Downjoy" tag.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import standin.Device;

/** Platform 11 (Downjoy): init, login, pay, logout, switch, member centre, exit, lifecycle, role data. */
public class DownjoySdkImplTest extends FusionTestBase {

    @Test
    public void initWithoutServerSeqNumFails() {
        // With ServerSeqNum removed from meta-data, init answers -1.
        meta("SYSDK_ServerSeqNum", null);
        init(11);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
    }

    @Test
    public void loginReportsTheAccountAndNoneIsAnError() {
        init(11);
        assertEquals(Integer.valueOf(0), calls.status("init"));
        // No account is signed in on the device, so this login answers -1, not cancel (2).
        sdk.doLogin(activity);
        await("login", -1);
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
        assertEquals("11", server.requests("loginStats").get(0).get("channel_id"));
    }

    @Test
    public void payGetsAnOrderThenAnswersUnpaidOrPaid() {
        init(11);
        login("u1");
        payUnpaidThenPaid(payInfo(600));
        assertEquals("11", server.requests("orderGenerate").get(0).get("channel_id"));
    }

    @Test
    public void logoutGivesZeroThenOneWithoutASession() {
        init(11);
        login("u1");
        assertTrue(sdk.logout(activity));
        await("logout", 0);
        // The second logout finds no session and gives 1; its return value is not checked.
        sdk.logout(activity);
        await("logout", 1);
    }

    @Test
    public void switchAccountLogsOutThenLogsInTheNewAccount() {
        init(11);
        login("u1");
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        settle();
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void memberCentrePauseResumeAndReleaseReachTheSdkAndExitIsLeftToTheGame() {
        init(11);
        assertTrue(sdk.showPersonView(activity));
        // onExit returns false, leaving the exit to the game.
        assertFalse(sdk.onExit(activity));
        sdk.onPause(activity);
        sdk.onResume(activity);
        sdk.onRelease(activity);
        List<String> asked = logged("Downjoy");
        // The first three entries, logged before the member centre was asked for, are skipped; the
        // rest must be exactly these four, in call order.
        assertEquals(Arrays.asList("member centre", "pause", "resume", "destroy"), asked.subList(3, asked.size()));
    }

    @Test
    public void roleDataIsReportedUnderTheUser() {
        init(11);
        login("u1");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        // The loginStats request at index 1 comes after the login's own report and must have type
        // 2.
        assertEquals("2", server.requests("loginStats").get(1).get("type"));
    }
}
