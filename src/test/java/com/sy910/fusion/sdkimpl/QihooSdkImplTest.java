/*
 * Tests the platform-15 adapter, whose screens run inside ContainerActivity. container() starts
 * the activity that the adapter requested, and the login override in this class uses it. A login
 * is checked by a server token request. Anti-addiction queries and pay depend on that check having
 * succeeded. Release must reset the static Matrix.initialized flag.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.sy910.fusion.FusionTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.Device;

public class QihooSdkImplTest extends FusionTestBase {


    /** Starts the 360 screen the adapter asked for, as Android would. */
    private void container() {
        // The first settle lets the adapter's start request run, and the intent it left is used to
        // build ContainerActivity. The second settle lets that screen's answer flow back to the
        // adapter.
        settle();
        Robolectric.buildActivity(ContainerActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        settle();
    }

    /**
     * Overrides the base login because a 360 login only completes once its ContainerActivity has
     * been started.
     */
    @Override
    protected void login(String uid) {
        Device.signIn(uid, "alice");
        sdk.doLogin(activity);
        container();
        await("login", 0);
    }

    @Test
    public void loginChecksTokenThenAntiAddiction() {
        init(15);
        assertTrue(calls.has("init", 0));
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
        // Login triggers an anti-addiction answer of 0 by itself. Clearing the log then isolates
        // the explicit call, which returns false and answers through the callback.
        await("anti", 0);
        calls.log.clear();
        assertFalse(sdk.getAntiAddiction(activity));
        await("anti", 0);
    }

    @Test
    public void antiAddictionWaitsForTheTokenCheck() {
        init(15);
        Device.signIn("u1", "alice");
        sdk.doLogin(activity);
        settle();
        // The 360 login answers; the server has not yet checked its token.
        Robolectric.buildActivity(ContainerActivity.class, shadowOf(activity).getNextStartedActivity()).create();
        // create() is used instead of setup(), with no settle, so the token check has not
        // finished. Anti-addiction must be refused with a toast, and login 0 arrives only
        // afterwards.
        assertFalse(sdk.getAntiAddiction(activity));
        assertEquals("需要登录才能执行此操作", toast());
        await("login", 0);
    }

    @Test
    public void afterReleasePayAndLoginFail() {
        init(15);
        login("u1");
        Device.paid = true;
        // After release, pay must fail with -1 even with Device.paid set, and a later login must
        // fail the same way.
        sdk.onRelease(activity);
        sdk.doPay(activity, payInfo(600));
        container();
        assertEquals(Integer.valueOf(-1), calls.status("pay"));
        sdk.doLogin(activity);
        container();
        assertEquals(Integer.valueOf(-1), calls.status("login"));
    }

    @Test
    public void loginCancelledWithoutAccountOrAtTheTokenCheck() {
        init(15);
        sdk.doLogin(activity);
        container();
        await("login", 2);
        calls.log.clear();
        ShadowPausedAsyncTask.overrideExecutor(task -> { }); // the token check waits on the server
        Device.signIn("u1", "alice");
        sdk.doLogin(activity);
        container();
        // The never-running executor keeps the token check pending behind its dialog, and
        // cancelling that dialog must give login 2.
        ShadowDialog.getLatestDialog().cancel();
        await("login", 2);
    }

    @Test
    public void failedTokenCheckLeavesNoLogin() {
        init(15);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the token check fails. Login gives -1, and anti-addiction is
        // refused with the same toast as when not logged in.
        shadowOf(cm).setActiveNetworkInfo(null);
        Device.signIn("u1", "alice");
        sdk.doLogin(activity);
        container();
        await("login", -1);
        assertFalse(sdk.getAntiAddiction(activity));
        assertEquals("需要登录才能执行此操作", toast());
    }

    @Test
    public void paySendsTheLoginToken() {
        init(15);
        login("u1");
        sdk.doPay(activity, payInfo(600));
        container();
        // Device.paid is not yet set in this test when this first pay runs, and it is expected to
        // give -1. Once paid is set, the next pay must give 0.
        await("pay", -1);
        Device.paid = true;
        sdk.doPay(activity, payInfo(600));
        container();
        await("pay", 0);
        assertEquals("15", server.requests("orderGenerate").get(1).get("channel_id"));
    }

    @Test
    public void switchLogsInAgainOrCancels() {
        init(15);
        login("u1");
        Device.signIn("u2", "bob");
        calls.log.clear();
        sdk.switchAccount(activity);
        container();
        await("login", 0);
        assertTrue(calls.result("login").contains("\"u2\""));
        // After the device signs out, the next switch must end with -1.
        Device.signIn(null, null);
        sdk.switchAccount(activity);
        container();
        await("switch", -1);
    }

    @Test
    public void exitConfirmed() {
        init(15);
        assertTrue(sdk.onExit(activity));
        container();
        await("exit", 0);
    }

    @Test
    public void roleDataPauseResumeAndRelease() {
        init(15);
        login("u1");
        sdk.onPause(activity);
        sdk.onResume(activity);
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        assertEquals("2", server.requests("loginStats").get(1).get("type"));
        sdk.onRelease(activity);
        // Release must reset the static Matrix.initialized flag.
        assertFalse(Matrix.initialized);
    }
}
