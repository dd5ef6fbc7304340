package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;

import net.umipay.android.FloatMenu;
import net.umipay.android.UmiPaySDKManager;

import org.junit.Before;
import org.junit.Test;

import java.util.Map;

import standin.Device;

/** Platform 19 (Umi): the SDK answers through the three listeners kept at init. */
public class UmiPaySdkAdapterTest extends FusionTestBase {
    /**
     * The tests read created and shown from this object after adapter calls. This relies on
     * getInstance returning the same menu the adapter changes.
     */
    private final FloatMenu menu = FloatMenu.getInstance();

    @Before
    public void credentials() {
        // The menu flags and the static rolerInfo would otherwise carry over from an earlier test,
        // so both are reset here.
        menu.created = menu.shown = false;
        UmiPaySDKManager.rolerInfo = null;
        // Every test starts with app id 2001. The init test clears it later to show that init then
        // fails.
        meta("SYSDK_APPID", "2001");
    }

    private void login() {
        init(19);
        login("u1");
    }

    @Test
    public void initCreatesTheMenuAndMissingCredentialsFail() {
        init(19);
        // A successful init must do two things: record status 0 and create the menu.
        assertTrue(calls.has("init", 0) && menu.created);
        // The second init runs without an app id, so the latest init status read next is -1.
        meta("SYSDK_APPID", null);
        init(19);
        assertEquals(-1, (int) calls.status("init"));
    }

    @Test
    public void loginShowsTheMenuAndCancelGivesTwo() {
        login();
        // The login result here has the spaced form "userId" : "u1", and the menu must be shown
        // after login.
        assertTrue(calls.result("login").contains("\"userId\" : \"u1\"") && menu.shown);
        // With no uid on the device, the second doLogin ends as a cancel, status 2.
        Device.uid = null;
        sdk.doLogin(activity);
        await("login", 2);
    }

    @Test
    public void payOrdersForTheUserAndSucceedsOnlyWhenPaid() {
        login();
        payUnpaidThenPaid(payInfo(650));
        // Index 1 is the second orderGenerate request. It must carry channel 19 and the logged-in
        // user u1.
        Map<String, String> order = server.requests("orderGenerate").get(1);
        assertEquals("19", order.get("channel_id"));
        assertEquals("u1", order.get("user_id"));
    }

    @Test
    public void switchAccountLogsInTheNewAccount() {
        login();
        Device.signIn("u2", "bob");
        calls.log.clear();
        sdk.switchAccount(activity);
        await("login", 0);
        assertTrue(calls.result("login").contains("\"userId\" : \"u2\""));
    }

    @Test
    public void accountViewReportsTheSdkLogout() {
        login();
        // With the device account gone, opening the account view reports a logout with status 0
        // and hides the menu.
        Device.uid = null;
        assertTrue(sdk.showPersonView(activity));
        await("logout", 0);
        assertFalse(menu.shown);
    }

    @Test
    public void pauseResumeAndReleaseDriveTheMenu() {
        login();
        // Pause hides the menu and resume shows it again. Release must leave it both hidden and no
        // longer created.
        sdk.onPause(activity);
        assertFalse(menu.shown);
        sdk.onResume(activity);
        assertTrue(menu.shown);
        sdk.onRelease(activity);
        assertFalse(menu.shown || menu.created);
    }

    @Test
    public void roleDataGoesToTheServerAndTheSdk() {
        login();
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        // rolerInfo is the role's fields joined with "/" in this order: s1, server1, r1, hero, 3.
        assertEquals("s1/server1/r1/hero/3", UmiPaySDKManager.rolerInfo);
        // anyMatch is used so the check does not depend on how many loginStats requests come
        // before the type "2" one.
        assertTrue(server.requests("loginStats").stream()
                .anyMatch(r -> "2".equals(r.get("type")) && "u1".equals(r.get("user_id"))));
    }
}
