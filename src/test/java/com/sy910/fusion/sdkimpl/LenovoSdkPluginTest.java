/*
 * Tests the platform-7 adapter. Init depends on the lenovo.open.appid meta value, and each login
 * is checked by a loginVerify.php request to the server carrying channel_id 7. Pay needs a numeric
 * product id used as the ware id. Exit, switch and role data are checked through the callback log
 * and the recorded requests.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;

import org.junit.Test;

import java.util.Map;

import standin.Device;

/** Platform 7 (Lenovo): auto login checked at loginVerify.php, pay by ware id, quit. */
public class LenovoSdkPluginTest extends FusionTestBase {

    @Test
    public void initNeedsTheLenovoAppId() {
        // lenovo.open.appid is a separate meta key from the SYSDK ones; clearing it must make init
        // give -1.
        meta("lenovo.open.appid", null);
        init(7);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
    }

    @Test
    public void loginIsCheckedByTheServerAndFailsWithoutAnAccount() {
        init(7);
        assertEquals(Integer.valueOf(0), calls.status("init"));
        sdk.doLogin(activity);
        await("login", -1);
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
        // The verification request is picked out by the end of its _path rather than by name; the
        // first such request must carry channel_id 7.
        Map<String, String> verify = server.requests().stream()
                .filter(r -> r.get("_path").endsWith("loginVerify.php")).findFirst().get();
        assertEquals("7", verify.get("channel_id"));
    }

    @Test
    public void loginFailsWhenTheServerDoesNotKnowTheTokenAndCancellingTheCheckGivesTwo() {
        init(7);
        loginCheckRejectedThenCancelled();
    }

    @Test
    public void payWithANonNumericProductIdFails() {
        init(7);
        login("u1");
        // Device.paid is set so that the -1 can only come from the product id, not from an unpaid
        // device.
        Device.paid = true;
        sdk.doPay(activity, payInfo(600)); // product id "p1"
        await("pay", -1);
    }

    @Test
    public void payOrdersOnChannelSevenAndAnswersUnpaidOrPaid() {
        init(7);
        login("u1");
        SYFusionSdkPayInfo pay = payInfo(600);
        // A numeric product id is needed for the ware id, so the default one is replaced with 7.
        pay.setProductId("7");
        payUnpaidThenPaid(pay);
        // The second orderGenerate request recorded must carry channel 7 and the uid u1.
        Map<String, String> order = server.requests("orderGenerate").get(1);
        assertEquals("7", order.get("channel_id"));
        assertEquals("u1", order.get("user_id"));
    }

    @Test
    public void exitQuitsThroughTheSdk() {
        init(7);
        // onExit returns true at once; the exit status 0 arrives later through the callback.
        assertTrue(sdk.onExit(activity));
        await("exit", 0);
    }

    @Test
    public void switchAccountLogsInTheNewAccount() {
        init(7);
        login("u1");
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        settle();
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void roleDataGoesOutForTheUser() {
        init(7);
        login("u1");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        assertTrue(server.requests("loginStats").stream().anyMatch(r -> "2".equals(r.get("type"))));
    }
}
