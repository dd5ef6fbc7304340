/*
 * Checks the Vivo adapter, platform 20, under Robolectric. The adapter opens its login and pay
 * screens for a result. answer() takes the intent that was started, builds that screen, and feeds
 * its result back through sdk.onActivityResult. Tests then read the recorded statuses and the
 * captured requests. The static VivoSdkAdapter.userId and the app id are reset before each test.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.sy910.fusion.FusionTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.Map;

import standin.Device;

/** Platform 20 (Vivo): login and pay screens answer through SYFuSionSdk.onActivityResult. */
public class VivoSdkAdapterTest extends FusionTestBase {

    @Before
    public void appId() {
        // userId is static, so clearing it keeps an account from an earlier test out of this one.
        VivoSdkAdapter.userId = null;
        meta("SYSDK_APPID", "2001");
    }

    /** Runs the screen the adapter started and hands its result back, as Android would. */
    @SuppressWarnings("unchecked")
    private IntentForResult answer() throws Exception {
        // This takes the next intent the game activity started for a result. If the adapter
        // started none, Robolectric returns null and the next line throws.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The screen class is loaded by the name in the intent's component. The unchecked cast is
        // why the method carries @SuppressWarnings.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
        // Only create() is run, so the result read on the next line is whatever the screen set
        // during onCreate.
        Activity screen = Robolectric.buildActivity(type, started.intent).create().get();
        sdk.onActivityResult(started.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // settle lets the work triggered by the result finish before the caller asserts.
        settle();
        return started;
    }

    private void login() throws Exception {
        Device.signIn("u1", "alice");
        init(20);
        sdk.doLogin(activity);
        // Request code 555 marks the login screen; the pay screen uses 1.
        assertEquals(555, answer().requestCode);
        assertTrue(calls.has("login", 0));
    }

    @Test
    public void initSucceedsWithAppIdAndFailsWithout() {
        init(20);
        assertTrue(calls.has("init", 0));
        meta("SYSDK_APPID", null);
        init(20);
        assertEquals(-1, (int) calls.status("init"));
    }

    @Test
    public void loginAnswersTheAccountAndCancelFails() throws Exception {
        login();
        assertTrue(calls.result("login").contains("\"userId\" : \"u1\""));
        // On this platform, a login screen with no account leads to status -1, not the 2 other
        // adapters give for a cancel.
        Device.uid = null;
        sdk.doLogin(activity);
        answer();
        assertEquals(-1, (int) calls.status("login"));
    }

    @Test
    public void payUsesTheBubugaoOrderAndSucceedsOnlyWhenPaid() throws Exception {
        login();
        // The first pay is made while the device is unpaid, so after its screen answers, the pay
        // status is -1.
        sdk.doPay(activity, payInfo(600));
        settle();
        IntentForResult started = answer();
        assertEquals(1, started.requestCode);
        assertEquals(-1, (int) calls.status("pay"));
        // Orders on this platform go to orderGenerateSign, not orderGenerate.
        Map<String, String> order = server.requests("orderGenerateSign").get(0);
        assertEquals("20", order.get("channel_id"));
        Bundle params = started.intent.getBundleExtra("payment_params");
        // transNo in the payment_params bundle must be all digits, and accessKey must be exactly
        // 32 characters.
        assertTrue(params.getString("transNo").matches("\\d+"));
        assertEquals(32, params.getString("accessKey").length());
        // Once the device is marked paid, a second pay through the same screen gives status 0.
        Device.paid = true;
        sdk.doPay(activity, payInfo(600));
        settle();
        answer();
        assertEquals(0, (int) calls.status("pay"));
    }

    @Test
    public void switchAccountOpensTheLoginScreenAgain() throws Exception {
        login();
        Device.signIn("u2", "bob");
        calls.log.clear();
        sdk.switchAccount(activity);
        // switchAccount opens the login screen again, flagged with the boolean extra switchAccount
        // set to true.
        assertTrue(answer().intent.getBooleanExtra("switchAccount", false));
        assertTrue(calls.result("login").contains("\"userId\" : \"u2\""));
    }

    @Test
    public void roleDataGoesOutForTheUser() throws Exception {
        login();
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        // The match is by type and user rather than by index, so extra loginStats requests do not
        // affect it.
        assertTrue(server.requests("loginStats").stream()
                .anyMatch(r -> "2".equals(r.get("type")) && "u1".equals(r.get("user_id"))));
    }
}
