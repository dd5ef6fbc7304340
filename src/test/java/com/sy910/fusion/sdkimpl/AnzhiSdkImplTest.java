/*
 * Runs platform 13 (Anzhi) through init, login, a login ended with no account, pay, role data,
 * account switch, and the user centre's info view, float icon, logout and release, checking the
 * last four on the AnzhiUserCenter instance.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.sy910.fusion.FusionTestBase;

import org.junit.Before;
import org.junit.Test;

import standin.Device;

public class AnzhiSdkImplTest extends FusionTestBase {

    @Before
    public void appId() {
        // Set before each test's init(13), as the platform's init reads this app id.
        meta("SYSDK_APPID", "2001"); // read with getString
    }

    @Test
    public void initAndLogin() {
        init(13);
        login("u1");
        assertTrue(calls.has("init", 0));
        assertTrue(calls.result("login").contains("\"u1\""));
        assertEquals("13", server.requests("loginStats").get(0).get("channel_id"));
    }

    @Test
    public void backKeyCancelsLogin() {
        init(13);
        sdk.doLogin(activity);
        // No account is signed in on the device here, so the login ends as a cancel with status 2.
        await("login", 2);
    }

    @Test
    public void payAnswersUnpaidThenPaid() {
        init(13);
        login("u1");
        payUnpaidThenPaid(payInfo(1999));
        assertEquals("13", server.requests("orderGenerate").get(1).get("channel_id"));
        // The second orderGenerate request belongs to the paid attempt; 1999 fen at rate 10
        // reaches the platform as 19.99 yuan in a float.
        assertEquals(19.99f, AnzhiUserCenter.getInstance().price, 0f);
    }

    @Test
    public void roleDataIsReported() {
        init(13);
        login("u1");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        assertEquals("2", server.requests("loginStats").get(1).get("type"));
    }

    @Test
    public void switchLogsOutThenLogsInTheNewAccount() {
        init(13);
        login("u1");
        Device.signIn("u2", "bob");
        // Clearing the log makes the logout 0 and login 0 awaited next belong to the switch, not
        // to the first login.
        calls.log.clear();
        sdk.switchAccount(activity);
        await("logout", 0);
        await("login", 0);
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void userCentreFloatIconLogoutAndRelease() {
        init(13);
        login("u1");
        AnzhiUserCenter center = AnzhiUserCenter.getInstance();
        assertTrue(sdk.showPersonView(activity));
        assertTrue(center.userInfoShown);
        // onResume shows the float icon and onPause hides it again.
        sdk.onResume(activity);
        assertTrue(center.floatShown);
        sdk.onPause(activity);
        assertFalse(center.floatShown);
        assertTrue(sdk.logout(activity));
        await("logout", 0);
        sdk.onRelease(activity);
        assertTrue(center.gameOver);
    }
}
