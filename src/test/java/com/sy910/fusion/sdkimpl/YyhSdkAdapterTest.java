/*
 * Checks the adapter for platform 22. start(payKey) sets the app id, app key, pay id and pay
 * private key, then calls init(22). Calling it a second time with null re-inits and lets the
 * latest init status be read. On this platform, orders and player info use the role id r1 as
 * user_id, and the login result carries the account name.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;

import org.junit.Test;

import standin.Device;

/** Platform 22: init, login, pay, switch, the SDK's logout on release, pause/resume, role data. */
public class YyhSdkAdapterTest extends FusionTestBase {

    /**
     * All four settings are written on every call, so a test can re-init with a different pay key.
     */
    private void start(String payKey) {
        meta("SYSDK_APPID", 2002);
        meta("SYSDK_APPKEY", "key22");
        meta("SYSDK_PAY_ID", "pay22");
        meta("SYSDK_PAY_PRIVATEKEY", payKey);
        init(22);
    }

    @Test
    public void initSucceedsAndFailsWithoutPayKey() {
        start("paykey22");
        assertEquals(Integer.valueOf(0), calls.status("init"));
        start(null);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
    }

    @Test
    public void loginReportsTheAccountOrAnError() {
        start("paykey22");
        sdk.doLogin(activity);
        // With no account signed in, login records -1.
        await("login", -1);
        login("u1");
        // The result holds the account name "alice", not the uid u1.
        assertTrue(calls.result("login").contains("\"alice\""));
    }

    @Test
    public void payGetsAnOrderForTheRoleThenAnswersUnpaidOrPaid() {
        start("paykey22");
        SYFusionSdkPayInfo pay = payInfo(1000);
        pay.setProductId("22");
        payUnpaidThenPaid(pay);
        assertEquals("22", server.requests("orderGenerate").get(0).get("channel_id"));
        // user_id is the role id r1, and this test does no login before pay.
        assertEquals("r1", server.requests("orderGenerate").get(0).get("user_id"));
    }

    @Test
    public void switchAccountLogsInTheNewAccount() {
        start("paykey22");
        login("u1");
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        // The switch is awaited under "switch" with status 0. The new login then shows "bob", the
        // name given to Device.signIn, as userId.
        await("switch", 0);
        assertTrue(calls.result("login").contains("\"userId\" : \"bob\""));
    }

    @Test
    public void releaseLogsTheAccountOut() {
        start("paykey22");
        login("u1");
        // onRelease on its own must produce a logout with status 0.
        sdk.onRelease(activity);
        await("logout", 0);
    }

    @Test
    public void pauseAndResumeReachTheSdk() {
        start("paykey22");
        sdk.onPause(activity);
        sdk.onResume(activity);
        // Exactly two YYHSDKAPI entries, with "onResume" second, so pause and resume each log
        // once, in call order.
        assertEquals(2, logged("YYHSDKAPI").size());
        assertEquals("onResume", logged("YYHSDKAPI").get(1));
    }

    @Test
    public void roleDataIsReportedUnderTheRole() {
        start("paykey22");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("r1", server.requests("playerInfo").get(0).get("user_id"));
        assertEquals("22", server.requests("playerInfo").get(0).get("channel_id"));
        // Index 0 has type "2" because this test logs no account in before the role calls.
        assertEquals("2", server.requests("loginStats").get(0).get("type"));
    }
}
