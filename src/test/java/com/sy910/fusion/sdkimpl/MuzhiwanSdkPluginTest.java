/*
 * Tests the platform-18 adapter. Each login is verified at loginVerify.php with channel_id 18. The
 * login result is expected in a spaced JSON form keyed userId. Login state and teardown are read
 * from the MzwApiFactory singleton's loggedIn and destroyed fields.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.muzhiwan.sdk.login.MzwApiFactory;
import com.sy910.fusion.FusionTestBase;

import org.junit.Test;

import java.util.Map;

import standin.Device;

/** Platform 18 (Muzhiwan): the SDK token is checked at loginVerify.php. */
public class MuzhiwanSdkPluginTest extends FusionTestBase {

    private void login() {
        init(18);
        // Init must already have reported 0 before login is attempted.
        assertTrue(calls.has("init", 0));
        login("u1");
    }

    @Test
    public void loginIsCheckedByTheServerAndCancelGivesTwo() {
        login();
        // The match includes the spacing and the userId key, so any change in how this adapter
        // formats its result breaks it.
        assertTrue(calls.result("login").contains("\"userId\" : \"u1\""));
        Map<String, String> verify = server.requests().stream()
                .filter(r -> r.get("_path").endsWith("loginVerify.php")).findFirst().get();
        assertEquals("18", verify.get("channel_id"));
        // With the device uid cleared, a fresh doLogin must answer 2.
        Device.uid = null;
        sdk.doLogin(activity);
        await("login", 2);
    }

    @Test
    public void loginFailsWhenTheServerDoesNotKnowTheTokenAndCancellingTheCheckGivesTwo() {
        init(18);
        loginCheckRejectedThenCancelled();
    }

    @Test
    public void payTheSdkRejectsFails() {
        login();
        Device.paid = true;
        sdk.doPay(activity, payInfo(50)); // under 1 yuan: the SDK answers 5, other error
        await("pay", -1);
    }

    @Test
    public void payOrdersForTheUserAndSucceedsOnlyWhenPaid() {
        login();
        sdk.submitRoleLoginData(activity, role());
        payUnpaidThenPaid(payInfo(600));
        Map<String, String> order = server.requests("orderGenerate").get(1);
        assertEquals("18", order.get("channel_id"));
        assertEquals("u1", order.get("user_id"));
    }

    @Test
    public void switchAccountLogsOutThenLogsInTheNewAccount() {
        login();
        Device.signIn("u2", "bob");
        // Clearing the log keeps the earlier u1 login from matching the await and the result check
        // below.
        calls.log.clear();
        sdk.switchAccount(activity);
        await("login", 0);
        assertTrue(calls.result("login").contains("\"userId\" : \"u2\""));
        // The loggedIn field on the singleton must now name u2.
        assertEquals("u2", MzwApiFactory.getInstance().loggedIn);
    }

    @Test
    public void logoutAndReleaseReachTheSdk() {
        login();
        assertTrue(sdk.logout(activity));
        // Logout must clear loggedIn on the singleton, and release must set destroyed.
        assertNull(MzwApiFactory.getInstance().loggedIn);
        sdk.onRelease(activity);
        assertTrue(MzwApiFactory.getInstance().destroyed);
    }

    @Test
    public void roleDataGoesOutForTheUser() {
        login();
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        Map<String, String> stats = server.requests("loginStats").stream()
                .filter(r -> "2".equals(r.get("type"))).findFirst().get();
        // The type-2 loginStats request must also carry the uid u1.
        assertEquals("u1", stats.get("user_id"));
    }
}
