package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import standin.Device;

/** Platform 22: init, login, pay, switch, the SDK's logout on release, pause/resume, role data. */
public class YyhSdkAdapterTest extends FusionTestBase {

    private void start(String payKey) {
        meta("SYSDK_APPID", 2002);
        meta("SYSDK_APPKEY", "key22");
        meta("SYSDK_PAY_ID", "pay22");
        meta("SYSDK_PAY_PRIVATEKEY", payKey);
        init(22);
        request("activeStats", 0);
    }

    /** The i-th request with parameter c, once the server has it (the first HTTP use is slow). */
    private Map<String, String> request(String c, int i) {
        for (int n = 0; n < 500 && server.requests(c).size() <= i; n++) {
            settle();
        }
        return server.requests(c).get(i);
    }

    private void login(String uid, String name) {
        Device.signIn(uid, name);
        sdk.doLogin(activity);
        await("login", 0);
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
        await("login", -1);
        login("u1", "alice");
        assertTrue(calls.result("login").contains("\"alice\""));
    }

    @Test
    public void payGetsAnOrderForTheRoleThenAnswersUnpaidOrPaid() {
        start("paykey22");
        sdk.doPay(activity, payInfo(1000));
        await("pay", -1);
        assertEquals("22", request("orderGenerate", 0).get("channel_id"));
        assertEquals("r1", request("orderGenerate", 0).get("user_id"));
        Device.paid = true;
        sdk.doPay(activity, payInfo(1000));
        await("pay", 0);
    }

    @Test
    public void switchAccountLogsInTheNewAccount() {
        start("paykey22");
        login("u1", "alice");
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        await("switch", 0);
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void releaseLogsTheAccountOut() {
        start("paykey22");
        login("u1", "alice");
        sdk.onRelease(activity);
        await("logout", 0);
    }

    @Test
    public void pauseAndResumeReachTheSdk() {
        start("paykey22");
        sdk.onPause(activity);
        sdk.onResume(activity);
        assertEquals(2, ShadowLog.getLogsForTag("YYHSDKAPI").size());
        assertEquals("onResume", ShadowLog.getLogsForTag("YYHSDKAPI").get(1).msg);
    }

    @Test
    public void roleDataIsReportedUnderTheRole() {
        start("paykey22");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        assertEquals("r1", request("playerInfo", 0).get("user_id"));
        assertEquals("22", request("playerInfo", 0).get("channel_id"));
        assertEquals("2", request("loginStats", 0).get("type"));
    }
}
