/*
 * Tests the platform-9 adapter on the shared base. A missing app key makes init give -1, and a
 * login with no device account gives 2. Pay must go through an orderGenerateSign request marked
 * jinli for the logged-in uid. Only resume and destroy are expected to reach GamePayer.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

import standin.Device;

/** Platform 9 (Gionee): init, login, pay on a jinli channel order, switch, lifecycle, role data. */
public class GioneeSdkImplTest extends FusionTestBase {

    @Test
    public void initWithoutAppKeyFails() {
        // Clearing the SYSDK_APPKEY meta value before init is expected to make init report -1.
        meta("SYSDK_APPKEY", null);
        init(9);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
    }

    @Test
    public void loginReportsTheAccountAndCancelGivesTwo() {
        init(9);
        assertEquals(Integer.valueOf(0), calls.status("init"));
        sdk.doLogin(activity);
        // With no device account this adapter answers 2, where the Gfan test expects -1.
        await("login", 2);
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
        assertEquals("9", server.requests("loginStats").get(0).get("channel_id"));
    }

    @Test
    public void payTakesTheJinliOrderThenAnswersUnpaidOrPaid() {
        init(9);
        login("u1");
        payUnpaidThenPaid(payInfo(600));
        // The order request is read from orderGenerateSign, not orderGenerate, and must carry
        // f=jinli and the uid of the logged-in account.
        Map<String, String> order = server.requests("orderGenerateSign").get(0);
        assertEquals("jinli", order.get("f"));
        assertEquals("u1", order.get("user_id"));
    }

    @Test
    public void switchAccountLogsInAgain() {
        init(9);
        login("u1");
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        // No switch status is asserted here, so settle just lets the follow-up login for u2
        // finish.
        settle();
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void resumeAndReleaseReachThePayer() {
        init(9);
        sdk.onPause(activity);
        sdk.onResume(activity);
        sdk.onRelease(activity);
        // onPause is called too, but the expected list holds only onResume and onDestroy, so a
        // pause must not reach GamePayer.
        assertEquals(Arrays.asList("onResume", "onDestroy"), logged("GamePayer"));
    }

    @Test
    public void roleDataIsReportedUnderTheUser() {
        init(9);
        login("u1");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        // The second loginStats request, after the login one, must carry type 2.
        assertEquals("2", server.requests("loginStats").get(1).get("type"));
    }
}
