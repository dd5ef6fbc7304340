package com.sy910.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.syritec.gamename.m4399.GameActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.Device;

/** GameActivity on the fusion SDK (_curSdk = SdkFu), platform 23, as Unity calls it. */
public class FusionGameTest extends FusionTestBase {
    private static final String SEP = "\u0001";
    private GameActivity game;

    @Before
    public void launch() {
        UnityPlayer.received.clear();
        GameActivity._curSdk = GameActivity.SdkFu;
        Device.signIn("u1", "alice");
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        game.setDebug("true");
        settle();
    }

    @After
    public void back() {
        GameActivity._curSdk = GameActivity.SdkFn;
    }

    private String unity(String method) {
        String last = null;
        synchronized (UnityPlayer.received) {
            for (String entry : UnityPlayer.received) {
                if (entry.split(" ")[1].equals(method)) {
                    last = entry.split(" ", 3)[2];
                }
            }
        }
        return last;
    }

    private void pay(String serverName) {
        game.pay(String.join(SEP, "gem", "60 gems", "6", "1", "10", "p1", "gem", "s1", "hero", "r1", "3",
                "cb1", "1", "u1", serverName, "0", "cp1"));
        settle();
    }

    @Test
    public void startInitialisesTheSdk() {
        assertEquals("", unity("FnSdkInitOK"));
        assertEquals("23", server.requests("activeStats").get(0).get("channel_id"));
    }

    @Test
    public void loginSendsTheAccountToUnity() {
        game.login();
        settle();
        String[] fields = unity("sdkLoginOK").split(SEP);
        assertEquals("u1", fields[1]);
        assertEquals("23", fields[3]);
        assertEquals("2", fields[6]);
        assertTrue(unity("LoginComplete") != null);
        Map<String, String> stats = server.requests("loginStats").get(0);
        assertEquals("1", stats.get("type"));
        assertEquals("u1", stats.get("user_id"));
    }

    @Test
    public void loginWithNoAccountIsAnError() {
        Device.reset();
        game.login();
        settle();
        assertTrue(unity("LoginError") != null);
        assertEquals(null, unity("sdkLoginOK"));
    }

    @Test
    public void switchUserLogsTheNewAccountIn() {
        game.login();
        settle();
        Device.signIn("u2", "bob");
        game.switchUser();
        settle();
        assertTrue(ShadowToast.showedToast("切换账号成功"));
        assertEquals("", unity("returnLogin"));
        assertEquals("u2", unity("sdkLoginOK").split(SEP)[1]);
        assertEquals("u2", server.requests("loginStats").get(1).get("user_id"));
    }

    @Test
    public void payGetsAnOrderAndStartsThePlatformPay() {
        game.login();
        pay("server1");
        assertEquals("600", server.requests("orderGenerate").get(0).get("amount"));
        assertEquals("充值提交失败", toast());
        Device.paid = true;
        pay("server1");
        assertEquals("充值提交成功", toast());
    }

    @Test
    public void payWithAMissingFieldSendsNothing() {
        pay("");
        assertEquals("请填好相应的充值参数", toast());
        assertTrue(server.requests("orderGenerate").isEmpty());
    }

    @Test
    public void payWithNoServerAnswerGetsNoOrder() {
        server.stop();
        pay("server1");
        assertEquals("获取订单失败，请重试", toast());
    }

    @Test
    public void roleEventsSubmitRoleDataAndExitSubmitsExtendedData() {
        game.setTmpStr(String.join(SEP, "r1", "3", "hero", "s1", "server1", "1", "u1"));
        game.logEnterGame("r1", "hero", "3", "s1", "server1");
        settle();
        assertEquals("r1", server.requests("playerInfo").get(0).get("user_id"));
        game.showExitDialog();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出吗？", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Map<String, String> stats = server.requests("loginStats").get(0);
        assertEquals("2", stats.get("type"));
        assertEquals("server1", stats.get("server_name"));
        assertTrue(game.isFinishing());
    }
}
