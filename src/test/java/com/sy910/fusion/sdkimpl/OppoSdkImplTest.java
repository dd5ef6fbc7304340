/*
 * Tests the platform-14 adapter. Init depends on the SYSDK_PAY_PRIVATEKEY meta value, and role
 * data must reach the GameCenterSDK singleton's extendInfo. onResume is expected to report only a
 * change of device account, as a switch plus login, or a sign-out, as a logout. An unchanged
 * account must leave the log empty.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.sy910.fusion.FusionTestBase;

import org.junit.Test;

import standin.Device;

public class OppoSdkImplTest extends FusionTestBase {


    /**
     * Logs in u1, waits for pending work, and then clears the callback log, so each test sees only
     * what its own steps report.
     */
    private void login() {
        init(14);
        login("u1");
        settle();
        calls.log.clear();
    }

    @Test
    public void initAndLogin() {
        init(14);
        assertTrue(calls.has("init", 0));
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
        settle();
        assertEquals("14", server.requests("loginStats").get(0).get("channel_id"));
    }

    @Test
    public void missingKeyFailsInitAndLoginFailsWithoutAccount() {
        // Without the key init gives -1. With the key restored, a second init succeeds, and a
        // login with no device account gives -1.
        meta("SYSDK_PAY_PRIVATEKEY", null);
        init(14);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
        meta("SYSDK_PAY_PRIVATEKEY", "payprivatekey");
        init(14);
        sdk.doLogin(activity);
        await("login", -1);
    }

    @Test
    public void payAnswersUnpaidThenPaid() {
        login();
        payUnpaidThenPaid(payInfo(600));
        assertEquals("14", server.requests("orderGenerate").get(1).get("channel_id"));
    }

    @Test
    public void roleDataIsReportedAndSubmitted() {
        login();
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        assertEquals("2", server.requests("loginStats").get(1).get("type"));
        // The extend info handed to GameCenterSDK must include role=hero.
        assertTrue(GameCenterSDK.getInstance().extendInfo.contains("role=hero"));
    }

    @Test
    public void switchReportsSwitchThenLogin() {
        login();
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        await("login", 0);
        // After the clear, the very first log entry must be the switch success, ahead of the login
        // for u2.
        assertEquals("[switch 0 切换账号成功]", calls.log.subList(0, 1).toString());
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void spriteOnResumeAnswersOnlyAChangeOrASignOut() {
        login();
        sdk.onResume(activity);
        settle();
        // onResume with the same account signed in must report nothing at all.
        assertTrue(calls.log.isEmpty());
        sdk.onPause(activity);
        // onPause must hide the sprite.
        assertFalse(GameCenterSDK.getInstance().spriteShown);
        Device.signIn("u2", "bob");
        sdk.onResume(activity);
        await("login", 0);
        // After the device signs in as u2, onResume must report both a login and a switch.
        assertTrue(calls.has("switch", 0));
        Device.signIn(null, null);
        sdk.onResume(activity);
        // Signing out on the device makes the next onResume report logout 0.
        await("logout", 0);
    }
}
