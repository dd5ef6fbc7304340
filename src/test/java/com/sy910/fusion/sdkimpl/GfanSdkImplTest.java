/*
 * Drives the platform-10 adapter through the shared test base: each test calls init(10), acts on
 * the adapter, and then checks three things. These are the callback log in calls, the requests
 * recorded by server, and the per-class call lists returned by logged. A login attempted before
 * any device sign-in in the test is expected to give -1. After login("u1"), the login result must
 * name u1, and the first loginStats request must carry channel_id 10.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;

import org.junit.Test;

import java.util.Arrays;

import standin.Device;

/** Platform 10 (Gfan): init, login, pay, switch, logout, lifecycle, role data. */
public class GfanSdkImplTest extends FusionTestBase {

    @Test
    public void loginReportsTheAccountAndNoneIsAnError() {
        init(10);
        assertEquals(Integer.valueOf(0), calls.status("init"));
        sdk.doLogin(activity);
        // Nothing has been signed in on the device in this test yet, so this first doLogin is
        // expected to end with -1 rather than a cancel.
        await("login", -1);
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
        assertEquals("10", server.requests("loginStats").get(0).get("channel_id"));
    }

    @Test
    public void payGetsAnOrderThenAnswersUnpaidOrPaid() {
        init(10);
        login("u1");
        payUnpaidThenPaid(payInfo(600));
        assertEquals("10", server.requests("orderGenerate").get(0).get("channel_id"));
    }

    @Test
    public void switchAccountLogsOutThenInTheNewAccount() {
        init(10);
        login("u1");
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        await("switch", 0);
        assertTrue(calls.result("login").contains("\"u2\""));
        // The list must equal exactly one logout, so a switch that logged out twice or called
        // anything else on GfanUCenter would fail here.
        assertEquals(Arrays.asList("logout"), logged("GfanUCenter"));
    }

    @Test
    public void logoutPauseResumeAndReleaseReachTheSdk() {
        init(10);
        assertTrue(sdk.logout(activity));
        sdk.onPause(activity);
        sdk.onResume(activity);
        sdk.onRelease(activity);
        assertEquals(Arrays.asList("logout"), logged("GfanUCenter"));
        assertEquals(Arrays.asList("onPause", "onResume"), logged("GfanPayAgent"));
        // The three classes are checked separately. GfanPay sees init from init(10) and onDestroy
        // from onRelease, while pause and resume must land on GfanPayAgent, each in this exact
        // order.
        assertEquals(Arrays.asList("init", "onDestroy"), logged("GfanPay"));
    }

    @Test
    public void roleDataIsReportedUnderTheUser() {
        init(10);
        login("u1");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        // The second loginStats request, after the one sent at login, must carry type 2.
        assertEquals("2", server.requests("loginStats").get(1).get("type"));
    }
}
