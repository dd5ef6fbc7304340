/*
 * Tests the platform-16 adapter. Login must show the float view on the SnailCommplatform
 * singleton. Orders and role data are keyed on the role id r1 rather than the account uid. Pause,
 * resume, logout and release are read back from that singleton's flags.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.snailgame.mobilesdk.SnailCommplatform;
import com.sy910.fusion.FusionTestBase;

import org.junit.Test;

import standin.Device;

public class SnailSdkImplTest extends FusionTestBase {


    @Test
    public void initAndLoginShowFloatView() {
        init(16);
        assertTrue(calls.has("init", 0));
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
        assertTrue(SnailCommplatform.getInstance().floatShown);
        assertEquals("16", server.requests("loginStats").get(0).get("channel_id"));
    }

    @Test
    public void missingKeyFailsInitAndLoginCancelsWithoutAccount() {
        // Without the app key init gives -1; with it restored, a login without a device account
        // gives 2.
        meta("SYSDK_APPKEY", null);
        init(16);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
        meta("SYSDK_APPKEY", "appkey2001");
        init(16);
        sdk.doLogin(activity);
        await("login", 2);
    }

    @Test
    public void payKeyedOnRoleAnswersUnpaidThenPaid() {
        init(16);
        login("u1");
        payUnpaidThenPaid(payInfo(600));
        // The second orderGenerate request must carry the role id r1 as user_id.
        assertEquals("r1", server.requests("orderGenerate").get(1).get("user_id"));
        assertEquals("16", server.requests("orderGenerate").get(1).get("channel_id"));
    }

    @Test
    public void roleDataIsReportedUnderTheRole() {
        init(16);
        // No login happens in this test, so the role id r1 is reported, and the first loginStats
        // request is the one with type 2.
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("r1", server.requests("playerInfo").get(0).get("user_id"));
        assertEquals("2", server.requests("loginStats").get(0).get("type"));
    }

    @Test
    public void switchLogsInAgain() {
        init(16);
        login("u1");
        Device.signIn("u2", "bob");
        calls.log.clear();
        sdk.switchAccount(activity);
        await("login", 0);
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void logoutPauseResumeAndRelease() {
        init(16);
        login("u1");
        // The same instance is read after each call so its flags reflect every step.
        SnailCommplatform snail = SnailCommplatform.getInstance();
        sdk.onResume(activity);
        assertTrue(snail.resumed);
        sdk.onPause(activity);
        assertFalse(snail.resumed);
        assertTrue(sdk.logout(activity));
        // Logout must clear the login uin on the singleton.
        assertNull(snail.getLoginUin());
        sdk.onRelease(activity);
        assertFalse(snail.floatShown);
    }
}
