/*
 * Checks the UC adapter through the shared test base. Each test starts platform 1 with init(1) and
 * drives one adapter call on sdk. It then checks three things: the status recorded in calls, the
 * requests captured by server, and flags on the UCGameSDK singleton. Login and the checks before
 * logout and release go through await or settle, so work done after the call has finished before
 * anything is read.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSDK;

import com.sy910.fusion.FusionTestBase;

import java.util.Map;

import org.junit.Test;

import standin.Device;

/** Platform 1 (UC): init, login checked at loginVerify.php, pay, role data, switch, logout, exit, release. */
public class UcSdkAdapterTest extends FusionTestBase {

    @Test
    public void initSucceeds() {
        init(1);
        assertEquals(Integer.valueOf(0), calls.status("init"));
    }

    @Test
    public void initWithoutCpIdFails() {
        // With SYSDK_CPID cleared, the init status is -1 instead of 0, so this setting is required
        // for platform 1.
        meta("SYSDK_CPID", null);
        init(1);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
    }

    @Test
    public void loginIsVerifiedAndShowsTheFloatButtonAndCancelGivesTwo() {
        init(1);
        // doLogin runs before any account is signed in, so this first attempt ends with status 2.
        // Only after that does login("u1") cover the successful path.
        sdk.doLogin(activity);
        await("login", 2);
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
        // The verify request is picked out by the end of its _path. It must carry channel_id "1",
        // the platform number given to init.
        assertEquals("1", server.requests().stream().filter(r -> r.get("_path").endsWith("loginVerify.php"))
                .findFirst().get().get("channel_id"));
        assertTrue(UCGameSDK.defaultSDK().floatButtonShown);
    }

    @Test
    public void aSidTheServerRejectsGivesMinusOneAndCancellingTheCheckGivesTwo() {
        init(1);
        loginCheckRejectedThenCancelled();
    }

    @Test
    public void payGetsAnOrderAndLeavesTheResultToTheServer() {
        init(1);
        login("u1");
        // Even with the device marked as paid, no pay status is recorded in this flow. The test
        // depends on the adapter not answering pay itself here.
        Device.paid = true;
        sdk.doPay(activity, payInfo(600));
        settle();
        Map<String, String> order = server.requests("orderGenerate").get(0);
        assertEquals("1", order.get("channel_id"));
        assertEquals("3.5.3.1", order.get("sdk_version"));
        assertNull(calls.status("pay"));
    }

    @Test
    public void roleDataIsReportedAndSubmittedAsExtendedData() {
        init(1);
        login("u1");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        // extendData must begin with the "loginGameRole {" prefix and contain the role JSON, whose
        // roleId is r1.
        assertTrue(UCGameSDK.defaultSDK().extendData.startsWith("loginGameRole {"));
        assertTrue(UCGameSDK.defaultSDK().extendData.contains("\"roleId\":\"r1\""));
        // Index 1 is the second loginStats request, and it must have type "2".
        assertEquals("2", server.requests("loginStats").get(1).get("type"));
    }

    @Test
    public void switchAccountLogsOutThenLogsInTheNewAccount() {
        init(1);
        login("u1");
        // The log is cleared first, so index 0 is the first event of the switch. This proves
        // "logout 0" comes before the new login.
        calls.log.clear();
        // The account signed in here, before switchAccount, is the one the new login must report.
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        await("login", 0);
        assertTrue(calls.log.get(0).startsWith("logout 0"));
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void logoutReportsZeroAndDropsTheFloatButton() {
        init(1);
        login("u1");
        assertTrue(sdk.logout(activity));
        await("logout", 0);
        // settle lets pending work run before floatButtonCreated is read, after the logout status
        // has already arrived.
        settle();
        assertFalse(UCGameSDK.defaultSDK().floatButtonCreated);
    }

    @Test
    public void exitConfirmedGivesZeroAndReleaseDropsTheFloatButton() {
        init(1);
        login("u1");
        // onExit returns true and the exit status is 0. Only the later onRelease is expected to
        // clear floatButtonCreated.
        assertTrue(sdk.onExit(activity));
        await("exit", 0);
        sdk.onRelease(activity);
        settle();
        assertFalse(UCGameSDK.defaultSDK().floatButtonCreated);
    }
}
