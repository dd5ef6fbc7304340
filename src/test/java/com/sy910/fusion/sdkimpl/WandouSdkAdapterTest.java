/*
 * Checks the Wandou adapter, platform 4, which needs Application-level setup before init. The
 * setup leaves an API object in the static WandouSdkAdapter.wandouGamesApi. Tests read that
 * object's resumed flag and the statuses and requests recorded through the test base.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;

import org.junit.Test;

import standin.Device;

/** Platform 4 (Wandou): Application hooks, init, login, pay, switch, logout, pause/resume, role data. */
public class WandouSdkAdapterTest extends FusionTestBase {

    /**
     * The platform id and the application hooks come before init(4). The test without hooks shows
     * that init fails when wandouGamesApi is left null.
     */
    private void start() {
        meta("SYSDK_PlatformId", 4);
        application();
        init(4);
    }

    @Test
    public void applicationHooksThenInitSucceeds() {
        start();
        assertEquals(Integer.valueOf(0), calls.status("init"));
    }

    @Test
    public void initWithoutApplicationHooksFails() {
        // Nulling the static API stands for the hooks never having run. init then records -1 with
        // "application未初始化" in its result.
        WandouSdkAdapter.wandouGamesApi = null;
        init(4);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
        assertTrue(calls.result("init").contains("application未初始化"));
    }

    @Test
    public void loginReportsThePlayerAndCancelGivesTwo() {
        start();
        // With no account yet, the first login ends as a cancel, status 2, and login("u1") then
        // succeeds.
        sdk.doLogin(activity);
        await("login", 2);
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
    }

    @Test
    public void payAnswersUnpaidOrPaid() {
        start();
        login("u1");
        payUnpaidThenPaid(payInfo(1050));
        // Index 0 is the first orderGenerate request, made for channel 4.
        assertEquals("4", server.requests("orderGenerate").get(0).get("channel_id"));
    }

    @Test
    public void switchAccountLogsInTheNewAccount() {
        start();
        login("u1");
        calls.log.clear();
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        await("login", 0);
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void logoutReportsZero() {
        start();
        login("u1");
        assertTrue(sdk.logout(activity));
        await("logout", 0);
    }

    @Test
    public void pauseAndResumeReachTheApi() {
        start();
        // The resumed flag is set on resume and cleared on pause, on the same API object the hooks
        // stored.
        sdk.onResume(activity);
        assertTrue(WandouSdkAdapter.wandouGamesApi.resumed);
        sdk.onPause(activity);
        assertFalse(WandouSdkAdapter.wandouGamesApi.resumed);
    }

    @Test
    public void roleDataIsReportedUnderThePlayer() {
        start();
        login("u1");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        // playerInfo carries the channel, 4, along with the user.
        assertEquals("4", server.requests("playerInfo").get(0).get("channel_id"));
        // Index 1 is the second loginStats request, which must have type "2".
        assertEquals("2", server.requests("loginStats").get(1).get("type"));
    }
}
