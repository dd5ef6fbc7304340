/*
 * Each test starts from init(12), which puts the platform id in meta-data and waits for init, and
 * then checks callbacks in calls, requests the server recorded, or messages logged under the SDK's
 * tags.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;

import org.junit.Test;

import java.util.Arrays;

import standin.Device;

/** Platform 12 (Baidu): init, login, pay, switch, floating-window account change and session loss, lifecycle, role data. */
public class BaiduSdkImplTest extends FusionTestBase {

    @Test
    public void initWithoutAppKeyFails() {
        // With the app key removed from meta-data, init answers -1.
        meta("SYSDK_APPKEY", null);
        init(12);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
    }

    @Test
    public void loginReportsTheAccountAndCancelGivesTwo() {
        init(12);
        assertEquals(Integer.valueOf(0), calls.status("init"));
        // No account is on the device yet, so this login ends as cancel (2); login("u1") then
        // signs in and succeeds.
        sdk.doLogin(activity);
        await("login", 2);
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
        assertEquals("12", server.requests("loginStats").get(0).get("channel_id"));
    }

    @Test
    public void payGetsAnOrderThenAnswersUnpaidOrPaid() {
        init(12);
        login("u1");
        payUnpaidThenPaid(payInfo(600));
        assertEquals("12", server.requests("orderGenerate").get(0).get("channel_id"));
    }

    @Test
    public void switchAccountLogsOutThenInTheNewAccount() {
        init(12);
        login("u1");
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        settle();
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void floatingWindowAccountChangeGivesZeroAndSessionLossOne() {
        init(12);
        login("u1");
        Device.signIn("u2", "bob");
        // onResume notices an account changed on the device: a new account gives switch 0 and a
        // login for it, and after the device is reset the lost session gives switch 1.
        sdk.onResume(activity);
        await("switch", 0);
        assertTrue(calls.result("login").contains("\"u2\""));
        Device.reset();
        sdk.onResume(activity);
        await("switch", 1);
    }

    @Test
    public void logoutPauseResumeStopAndReleaseReachTheSdk() {
        init(12);
        // logout returns true even with no one logged in. The lifecycle calls are checked through
        // the tags: the ad page gets all four, analytics only pause and resume, and release
        // destroys the game SDK.
        assertTrue(sdk.logout(activity));
        sdk.onPause(activity);
        sdk.onResume(activity);
        sdk.onStop(activity);
        sdk.onRelease(activity);
        assertEquals(Arrays.asList("onPause", "onResume", "onStop", "onDestroy"), logged("ActivityAdPage"));
        assertEquals(Arrays.asList("onPause", "onResume"), logged("ActivityAnalytics"));
        assertEquals(Arrays.asList("destroy"), logged("BDGameSDK"));
    }

    @Test
    public void roleDataIsReportedUnderTheUser() {
        init(12);
        login("u1");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        // The loginStats request at index 1 comes after the login's own report, and type 2 is what
        // submitExtendsData sends.
        assertEquals("2", server.requests("loginStats").get(1).get("type"));
    }
}
