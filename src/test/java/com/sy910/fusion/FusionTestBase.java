/*
 * Base of every fusion SDK test: before each test it clears the device state, starts a
 * FusionServer and sets system properties from its base, drops the SDK and API client singletons,
 * connects Wi-Fi and runs each AsyncTask on its own counted thread. settle() is the point tests
 * synchronise on: it idles the main looper until TaskExecutor's queue, the counted threads and the
 * looper have been quiet three rounds in a row. await() repeats settle() until a given callback
 * arrives, and login(), payUnpaidThenPaid() and loginCheckRejectedThenCancelled() chain SDK calls
 * with those waits. Calls records every SDK callback for lookup by kind and status.
 */
package com.sy910.fusion;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import com.sy910.fusion.dao.SYFuSionSdkCallBack;
import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.net.SdkApiClient;
import com.sy910.fusion.net.TaskExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Device;
import standin.FusionServer;

/** Runs the fusion SDK as a game does, against the server stand-in, and records its callbacks. */
@RunWith(RobolectricTestRunner.class)
public abstract class FusionTestBase {
    protected FusionServer server;
    protected Activity activity;
    protected final Calls calls = new Calls();
    protected SYFuSionSdk sdk;
    /** AsyncTasks running, each on a thread of its own. */
    private static final AtomicInteger BACKGROUND = new AtomicInteger();

    @Before
    public void startFusion() {
        // Device state is cleared first, and the two system properties are set from the server's
        // base before the SDK instance is made.
        Device.reset();
        server = FusionServer.start(0);
        System.setProperty("sy910.server", server.base());
        System.setProperty("fnsdk.login", server.base() + "sdk/api/login.php");
        // Setting the static instance fields to null makes getInstance() build fresh objects, so
        // no SDK or client state carries over between tests; TaskExecutor's singleton is kept.
        ReflectionHelpers.setStaticField(SYFuSionSdk.class, "instance", null);
        ReflectionHelpers.setStaticField(SdkApiClient.class, "instance", null);
        sdk = SYFuSionSdk.getInstance();
        connectWifi();
        // Each AsyncTask gets a new thread and is counted in BACKGROUND until it ends, exceptions
        // included, which is how settle() knows it is still running.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            BACKGROUND.incrementAndGet();
            new Thread(() -> {
                try {
                    task.run();
                } finally {
                    BACKGROUND.decrementAndGet();
                }
            }).start();
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A Wi-Fi network as a device reports it; Robolectric's default one has no type name. */
    public static void connectWifi() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(wifi).setExtraInfo("\"home\"");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Edits the application's meta-data bundle in place: null removes the key, an Integer is
     * stored with putInt, and any other value is cast to String, so other types throw
     * ClassCastException.
     */
    protected void meta(String key, Object value) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        if (value == null) {
            meta.remove(key);
        } else if (value instanceof Integer) {
            meta.putInt(key, (Integer) value);
        } else {
            meta.putString(key, (String) value);
        }
    }

    /** The game's Application hooks, run again once a test has set the meta-data. */
    protected void application() {
        Application app = RuntimeEnvironment.getApplication();
        sdk.applicationAttachBaseContext(app);
        sdk.applicationOnCreate(app);
    }

    /**
     * Sets the platform id in meta-data, then initialises with an empty init info and the
     * recording callback, and waits for the background work to finish.
     */
    protected void init(int platformId) {
        meta("SYSDK_PlatformId", platformId);
        sdk.initSYFuSionSdk(activity, new SYFusionSdkInitInfo(), calls);
        settle();
    }

    /** Runs the main looper until it and the background work (TaskExecutor, AsyncTask) are done. */
    protected void settle() {
        // The private queue is read by reflection. A busy round resets the quiet count, so work
        // that posts more work keeps the loop going; the loop stops after three quiet rounds or
        // after 1500 rounds with 10 ms pauses, at least 15 s, without failing.
        Queue<?> net = ReflectionHelpers.getField(TaskExecutor.getInstance(), "queue");
        for (int quiet = 0, i = 0; quiet < 3 && i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = !net.isEmpty() || BACKGROUND.get() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            pause();
        }
    }

    protected void await(String kind, int status) {
        // Up to 750 rounds of settle() plus a pause; if the callback never comes, the failure
        // message carries the whole callback log.
        for (int i = 0; i < 750 && !calls.has(kind, status); i++) {
            settle();
            pause();
        }
        if (!calls.has(kind, status)) {
            fail("no " + kind + " " + status + " in " + calls.log);
        }
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that sleep cleared, so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }

    /** Signs the account in on the device, then logs in through the SDK. */
    protected void login(String uid) {
        Device.signIn(uid, "alice");
        sdk.doLogin(activity);
        await("login", 0);
    }

    /**
     * Logs in with a token the server no longer knows (login -1), then with the server's check
     * left waiting, and cancels the check's dialog (login 2).
     */
    protected void loginCheckRejectedThenCancelled() {
        // Resetting the device right after doLogin makes the server reject the token, giving login
        // -1. The executor then drops every task without counting it, so the next login's server
        // check never runs and settle() does not wait for it; cancelling the dialog left open must
        // give login 2. The dropping executor stays until the next startFusion.
        Device.signIn("u1", "alice");
        sdk.doLogin(activity);
        Device.reset(); // the server no longer knows the token just issued
        await("login", -1);
        ShadowPausedAsyncTask.overrideExecutor(task -> { }); // the check waits on the server
        Device.signIn("u1", "alice");
        sdk.doLogin(activity);
        settle();
        ShadowDialog.getLatestDialog().cancel();
        await("login", 2);
    }

    /** Pays once unpaid (payCallBack -1), then once paid (0). */
    protected void payUnpaidThenPaid(SYFusionSdkPayInfo pay) {
        // The first pay runs with the device unpaid and must give pay -1; only after Device.paid
        // is set does the same pay info give 0.
        sdk.doPay(activity, pay);
        await("pay", -1);
        Device.paid = true;
        sdk.doPay(activity, pay);
        await("pay", 0);
    }

    /** What a stand-in logged under its tag. */
    protected static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The amount is in fen at rate 10, so 600 fen is 6 yuan. Every setter is filled so a test can
     * change one field, as FusionRulesTest does with the rate.
     */
    protected SYFusionSdkPayInfo payInfo(int amountFen) {
        SYFusionSdkPayInfo pay = new SYFusionSdkPayInfo();
        pay.setAmount(amountFen);
        pay.setRate(10);
        pay.setUid("u1");
        pay.setServerId("s1");
        pay.setServerName("server1");
        pay.setCallbackURL("http://127.0.0.1/notify");
        pay.setCallBackInfo("cb1");
        pay.setProductId("p1");
        pay.setProductName("gem");
        pay.setGameName("GameName");
        pay.setRoleId("r1");
        pay.setRoleName("hero");
        pay.setRoleLevel("3");
        pay.setOrderId("cp1");
        return pay;
    }

    protected SYFusionSdkGameData role() {
        SYFusionSdkGameData data = new SYFusionSdkGameData();
        data.setRoleId("r1");
        data.setRoleLevel("3");
        data.setRoleName("hero");
        data.setServceId("s1");
        data.setServceName("server1");
        data.setVipLevel("1");
        data.setOriginal("u1");
        return data;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Records each callback as "kind status result". */
    public static class Calls implements SYFuSionSdkCallBack {
        /**
         * Callbacks may come from background threads, so the log is a synchronized list and last()
         * holds its lock while walking it.
         */
        public final List<String> log = Collections.synchronizedList(new ArrayList<>());

        private void add(String kind, String result, int status) {
            log.add(kind + " " + status + " " + result);
        }

        public boolean has(String kind, int status) {
            // The prefix ends in a space, so has("login", 2) matches "login 2 ..." but not "login
            // 20 ..." or "login -2 ...".
            return last(kind + " " + status + " ") != null;
        }

        public Integer status(String kind) {
            String last = last(kind + " ");
            return last == null ? null : Integer.valueOf(last.split(" ")[1]);
        }

        public String result(String kind) {
            String last = last(kind + " ");
            // A split limit of 3 keeps spaces in the result: "login 0 {...}" gives the whole JSON.
            return last == null ? null : last.split(" ", 3)[2];
        }

        /**
         * Walks backwards, so the newest matching entry wins when a kind was called back more than
         * once.
         */
        private String last(String prefix) {
            synchronized (log) {
                for (int i = log.size() - 1; i >= 0; i--) {
                    if (log.get(i).startsWith(prefix)) {
                        return log.get(i);
                    }
                }
            }
            return null;
        }

        @Override public void initCallBack(String result, int status) { add("init", result, status); }
        /**
         * The userName argument is dropped; only kind, status and result are recorded.
         */
        @Override public void loginCallBack(String result, String userName, int status) { add("login", result, status); }
        @Override public void payCallBack(String result, int status) { add("pay", result, status); }
        @Override public void exitCallBack(String result, int status) { add("exit", result, status); }
        @Override public void logoutCallBack(String result, int status) { add("logout", result, status); }
        @Override public void switchAccountCallBack(String result, int status) { add("switch", result, status); }
        @Override public void antiAddictionCallBack(String result, int status) { add("anti", result, status); }
    }
}
