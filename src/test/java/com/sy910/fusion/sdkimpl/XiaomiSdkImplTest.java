/*
 * Checks the Xiaomi adapter, platform 2. start() sets the platform id, runs the application hooks
 * and then calls init(2). The tests read statuses, server requests, toasts and the lastPay text
 * that the MiCommplatform singleton keeps.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;

/** Platform 2 (Xiaomi): init, login and pay through the handler, role data, the person view. */
public class XiaomiSdkImplTest extends FusionTestBase {

    private void start() {
        meta("SYSDK_PlatformId", 2);
        application();
        init(2);
    }

    @Test
    public void initSucceeds() {
        start();
        assertEquals(Integer.valueOf(0), calls.status("init"));
    }

    @Test
    public void initWithoutAppKeyFails() {
        // Clearing SYSDK_APPKEY before start makes init record -1.
        meta("SYSDK_APPKEY", null);
        start();
        assertEquals(Integer.valueOf(-1), calls.status("init"));
    }

    @Test
    public void loginReportsTheAccountOrFails() {
        start();
        sdk.doLogin(activity);
        // With no account signed in, login on this platform records -1 rather than 2.
        await("login", -1);
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
    }

    @Test
    public void payInMiBiAnswersUnpaidOrPaidAndRefusesUnder100Fen() {
        start();
        login("u1");
        payUnpaidThenPaid(payInfo(650));
        assertEquals("2", server.requests("orderGenerate").get(0).get("channel_id"));
        // The amount is sent in whole MiBi. payInfo(650) becomes "mibi=6 ", since 650 / 100 with
        // the fraction dropped is 6.
        assertTrue(MiCommplatform.getInstance().lastPay.contains("mibi=6 "));
        // The log is cleared so that the null pay status below belongs only to the 50 attempt.
        calls.log.clear();
        sdk.doPay(activity, payInfo(50));
        settle();
        // An amount under 100 only shows this toast, and no pay status is recorded.
        assertEquals("不支持不定额支付，并且金额为整形", toast());
        assertNull(calls.status("pay"));
    }

    @Test
    public void roleDataIsReportedUnderTheAccount() {
        start();
        login("u1");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        assertEquals("2", server.requests("playerInfo").get(0).get("channel_id"));
        assertEquals("2", server.requests("loginStats").get(1).get("type"));
    }

    @Test
    public void personViewWithoutEntrancePageShowsItsToast() {
        start();
        // showPersonView still returns true when the entrance page is unavailable; it only shows
        // the toast.
        assertTrue(sdk.showPersonView(activity));
        assertEquals("入口不可用,请升级小米游戏安全插件到最新版本", toast());
    }
}
