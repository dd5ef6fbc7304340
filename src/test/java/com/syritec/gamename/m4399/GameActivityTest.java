package com.syritec.gamename.m4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.ssjj.fnsdk.core.SsjjFNSDK;
import com.ssjj.fnsdk.core.entity.SsjjFNTag;
import com.sy910.fusion.FusionTestBase;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import standin.Device;

/** GameActivity as Android starts it and Unity calls it, on the FN SDK path (and the Mi/Sy branches). */
public class GameActivityTest extends FusionTestBase {
    private static final String S = "\u0001";
    private static final String MOBILE = "GameController/mobile ";
    private ActivityController<GameActivity> controller;
    private GameActivity game;

    @Before
    public void setUp() {
        GameActivity._curSdk = GameActivity.SdkFn;
        UnityPlayer.received.clear();
        SsjjFNSDK.asked.clear();
    }

    @After
    public void tearDown() {
        GameActivity._curSdk = GameActivity.SdkFn;
        SsjjFNSDK.supported.add(SsjjFNTag.FUNC_showPlatformExitDialog);
    }

    private void start(int sdk) {
        GameActivity._curSdk = sdk;
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
        game.setDebug("true");
        settle();
    }

    private static void has(String regex) {
        synchronized (UnityPlayer.received) {
            for (String entry : UnityPlayer.received) {
                if (entry.matches(regex)) {
                    return;
                }
            }
        }
        throw new AssertionError("no " + regex + " in " + UnityPlayer.received);
    }

    /** The 7-field login message: name, uid, token, channel 1, game 1001, state 0, my channel 1. */
    private static String account(String uid, String name) {
        return name + S + uid + S + "tk[^" + S + "]+" + S + "1" + S + "1001" + S + "0" + S + "1";
    }

    @Test
    public void startInitialisesTheSdk() {
        start(GameActivity.SdkFn);
        has(MOBILE + "FnSdkInitOK ");
        assertEquals(1, game.getMyChannel());
        UnityPlayer.received.clear();
        start(GameActivity.SdkMi);
        has(MOBILE + "FnSdkInitOK ");
        assertEquals(0, game.getMyChannel());
    }

    @Test
    public void loginSendsTheAccountAndChecksItOnTheServer() {
        Device.signIn("u1", "alice");
        start(GameActivity.SdkFn);
        game.login();
        settle();
        has(MOBILE + "LoginComplete " + account("u1", "alice"));
        has("GameController sdkLoginOK " + account("u1", "alice"));
        assertEquals("/sdk/api/login.php", server.requests().get(0).get("_path"));
        assertEquals("u1", server.requests().get(0).get("uid"));
    }

    @Test
    public void loginWithNoAccountIsCancelled() {
        start(GameActivity.SdkFn);
        game.login();
        settle();
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
        assertFalse(UnityPlayer.received.toString().contains("LoginComplete"));
    }

    @Test
    public void logoutAndSwitchUserLogInAgain() {
        Device.signIn("u1", "alice");
        start(GameActivity.SdkFn);
        game.logout();
        settle();
        has(MOBILE + "LoginOutSuccess 注销成功");
        has("GameController returnLogin ");
        has(MOBILE + "LoginComplete " + account("u1", "alice"));
        Device.signIn("u2", "bob");
        game.switchUser();
        settle();
        has(MOBILE + "LoginComplete " + account("u2", "bob"));
        has("GameController sdkLoginOK " + account("u2", "bob"));
    }

    @Test
    public void payIsUnpaidUntilPaid() {
        Device.signIn("u1", "alice");
        start(GameActivity.SdkFn);
        String pay = String.join(S, "gem", "60 gems", "6", "1", "10", "p1", "gem", "s1", "hero", "r1", "3",
                "cb1", "1", "u1", "server1", "0", "cp1");
        game.pay(pay);
        settle();
        assertEquals("订单失败 未支付", ShadowToast.getTextOfLatestToast());
        Device.paid = true;
        game.pay(pay);
        settle();
        has(MOBILE + "FnSdkPaySuccess cb1");
    }

    @Test
    public void exitThroughThePlatformDialogOrTheGameDialog() {
        start(GameActivity.SdkFn);
        game.showExitDialog();
        settle();
        assertEquals("退出游戏？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        SsjjFNSDK.supported.remove(SsjjFNTag.FUNC_showPlatformExitDialog);
        game.showExitDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出吗？", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(SsjjFNSDK.asked.contains("exit"));
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        start(GameActivity.SdkSy);
        game.showExitDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void checkUpdateAndSupportedFunctions() {
        SsjjFNSDK.supported.remove(SsjjFNTag.FUNC_showPlatformExitDialog);
        start(GameActivity.SdkFn);
        game.checkUpdate();
        game.initSupportFuncCallBackUnity();
        settle();
        has("GameController sdkUpdateCallBack 1,ok");
        has(MOBILE + "FnSdkInitSupprotFunction hideFloatBar" + S + "true" + S + "logout" + S + "true" + S + "showBBS"
                + S + "true" + S + "showFloatBar" + S + "true" + S + "showGameCenter" + S + "true" + S
                + "showPlatformExitDialog" + S + "false" + S + "showUserCenter" + S + "true" + S + "switchUser" + S + "true");
        start(GameActivity.SdkMi);
        game.checkUpdate();
        has("GameController sdkUpdateCallBack 0,nosupport");
    }

    @Test
    public void panelsAndRoleEventsReachTheSdk() {
        start(GameActivity.SdkFn);
        game.showUserCenter();
        game.showBBS();
        game.showGameCenter();
        game.showFloatBar();
        game.hideFloatBar();
        game.logLoginFinish("u1");
        game.logSelectServer("3", "alice", "s1");
        game.logCreateRole("r1", "hero", "s1", "server1");
        game.logEnterGame("r1", "hero", "3", "s1", "server1");
        game.logRoleLevel("4", "s1");
        assertTrue(SsjjFNSDK.asked.containsAll(Arrays.asList("showUserCenter", "showBBS", "showGameCenter",
                "showFloatBar", "hideFloatBar", "logLoginFinish u1", "logSelectServer 3 alice s1",
                "logCreateRole r1 hero s1 server1", "logEnterGame r1 hero 3 s1 server1", "logRoleLevel 4 s1")));
    }

    @Test
    public void recordVibrateWebBroadcastsAndMessages() {
        start(GameActivity.SdkFn);
        game.starRecord();
        game.finishRecord();
        has(MOBILE + "recordResult 1" + S + "请说话");
        has(MOBILE + "recordResult 2" + S + ".*/androidrecord.amr");
        game.mobileShake("300");
        ShadowVibrator vibrator = shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE));
        assertEquals(300, vibrator.getMilliseconds());
        game.mobileShake("");
        assertEquals(500, vibrator.getMilliseconds());
        game.openWeb("http://127.0.0.1/news");
        Intent web = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1/news", web.getAction() + " " + web.getData());
        game.setNotifiInfo("raid at 8");
        Intent note = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("raid at 8", note.getStringExtra("notifyinfo"));
        game.registerBoradcastReceiver();
        game.sendBroadcast(new Intent("send").putExtra("str", "hello"));
        settle();
        assertEquals("hello", game.getRecordStr());
        game.logUnityMes("m1");
        game.sendUnity("Obj", "Meth", "m2");
        game.sendUnity2("Meth", "m3");
        game.callUnityRecord("4", "m4");
        has(MOBILE + "logMes m1");
        has("Obj Meth m2");
        has("GameController Meth m3");
        has(MOBILE + "recordResult 4" + S + "m4");
        game.showToats("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    /** A recorder as a device has it: stop throws when nothing was recorded, start while another app holds the mic. */
    @Implements(MediaRecorder.class)
    public static class DeviceRecorder extends ShadowMediaRecorder {
        static boolean micTaken;

        @Implementation
        protected void start() {
            if (micTaken) {
                throw new IllegalStateException("mic taken");
            }
            super.start();
        }

        @Implementation
        protected void stop() {
            throw new RuntimeException("stop failed");
        }
    }

    @Test
    @Config(shadows = DeviceRecorder.class)
    public void aFailedOrRepeatedRecordingIsReleasedAndUnityIsTold() {
        start(GameActivity.SdkFn);
        game.starRecord();
        MediaRecorder first = ReflectionHelpers.getField(game, "mRecorder");
        game.starRecord();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).getState());
        MediaRecorder second = ReflectionHelpers.getField(game, "mRecorder");
        game.finishRecord();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(second).getState());
        has(MOBILE + "recordResult 3" + S + "录音失败：stop failed");
        DeviceRecorder.micTaken = true;
        try {
            game.starRecord();
        } finally {
            DeviceRecorder.micTaken = false;
        }
        has(MOBILE + "recordResult 3" + S + "开启语音失败：mic taken");
        assertNull(ReflectionHelpers.getField(game, "mRecorder"));
    }

    @Test
    public void lifecycleReachesTheSdkAndThePlayer() {
        start(GameActivity.SdkFn);
        UnityPlayer player = ReflectionHelpers.getField(game, "mUnityPlayer");
        game.onWindowFocusChanged(true);
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        game.onConfigurationChanged(new Configuration());
        controller.newIntent(new Intent("again")).pause().stop().restart().resume();
        game.onActivityResult(7, 1, null);
        controller.pause().stop().destroy();
        assertTrue(SsjjFNSDK.asked.containsAll(Arrays.asList("onStart", "onResume", "onNewIntent again",
                "onPause", "onStop", "onRestart", "onActivityResult 7 1", "onDestroy")));
        assertTrue(player.events.containsAll(Arrays.asList("resume", "windowFocusChanged true", "onKeyDown 4",
                "onKeyUp 4", "configurationChanged 0", "pause", "quit")));
    }
}
