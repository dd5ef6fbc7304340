// Stand-in for the FN sign-in and billing SDK: answers with the account signed in on standin.Device, pays only when Device.paid, records the rest.
package com.ssjj.fnsdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ssjj.fnsdk.core.entity.SsjjFNProduct;
import com.ssjj.fnsdk.core.entity.SsjjFNTag;
import com.ssjj.fnsdk.core.entity.SsjjFNUser;
import com.ssjj.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.ssjj.fnsdk.core.listener.SsjjFNExitListener;
import com.ssjj.fnsdk.core.listener.SsjjFNInitListener;
import com.ssjj.fnsdk.core.listener.SsjjFNPayListener;
import com.ssjj.fnsdk.core.listener.SsjjFNUpdateListener;
import com.ssjj.fnsdk.core.listener.SsjjFNUserListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.Device;

public class SsjjFNSDK {
    private static final SsjjFNSDK INSTANCE = new SsjjFNSDK();
    /** The functions isSurportFunc answers true for. */
    public static final Set<String> supported = Collections.synchronizedSet(new HashSet<String>(Arrays.asList(
            SsjjFNTag.FUNC_hideFloatBar, SsjjFNTag.FUNC_logout, SsjjFNTag.FUNC_showBBS, SsjjFNTag.FUNC_showFloatBar,
            SsjjFNTag.FUNC_showGameCenter, SsjjFNTag.FUNC_showPlatformExitDialog, SsjjFNTag.FUNC_showUserCenter,
            SsjjFNTag.FUNC_switchUser)));
    /** What the SDK was asked for, each "call arguments...". */
    public static final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
    private Activity activity;
    private SsjjFNUserListener userListener;
    private boolean loginOpen;

    public static SsjjFNSDK getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void ask(String... call) {
        asked.add(String.join(" ", call));
    }

    public void init(Activity activity, final SsjjFNInitListener listener) {
        this.activity = activity;
        loginOpen = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSucceed();
            }
        });
    }

    public void setUserListener(SsjjFNUserListener listener) {
        userListener = listener;
    }

    public void login(Activity activity) {
        answerLogin(false);
    }

    public void switchUser(Activity activity) {
        answerLogin(true);
    }

    /** Answers with the signed-in account, or cancels; a login asked for while one is still open is not answered again. */
    private void answerLogin(final boolean switching) {
        if (loginOpen) {
            return;
        }
        loginOpen = true;
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Device.uid == null) {
                        userListener.onLoginCancel();
                        return;
                    }
                    SsjjFNUser user = new SsjjFNUser();
                    user.uid = Device.uid;
                    user.name = Device.name;
                    user.ext = Device.issueToken();
                    if (switching) {
                        userListener.onSwitchUser(user);
                    } else {
                        userListener.onLoginSucceed(user);
                    }
                } finally {
                    loginOpen = false;
                }
            }
        });
    }

    public void logout(Activity activity) {
        post(new Runnable() {
            @Override
            public void run() {
                userListener.onLogout();
            }
        });
    }

    public void pay(Activity activity, final SsjjFNProduct product, final SsjjFNPayListener listener) {
        ask("pay", product.uid, product.productId, product.price, product.callbackInfo);
        post(new Runnable() {
            @Override
            public void run() {
                if (Device.paid) {
                    listener.onSucceed();
                } else {
                    listener.onFailed("未支付");
                }
            }
        });
    }

    public boolean isSurportFunc(String funcName) {
        return supported.contains(funcName);
    }

    public void showPlatformExitDialog(final SsjjFNExitDialogListener listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                }).show();
    }

    public void exit(final SsjjFNExitListener listener) {
        ask("exit");
        post(new Runnable() {
            @Override
            public void run() {
                listener.onCompleted();
            }
        });
    }

    /** The stand-in has no newer version to offer. */
    public void checkAndUpdateVersion(Activity activity, final SsjjFNUpdateListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onNotNewVersion();
            }
        });
    }

    public void showUserCenter(Activity activity) {
        ask("showUserCenter");
    }

    public void showBBS(Activity activity) {
        ask("showBBS");
    }

    public void showGameCenter(Activity activity) {
        ask("showGameCenter");
    }

    public void showFloatBar(Activity activity) {
        ask("showFloatBar");
    }

    public void hideFloatBar(Activity activity) {
        ask("hideFloatBar");
    }

    public void logLoginFinish(String uid) {
        ask("logLoginFinish", uid);
    }

    public void logSelectServer(String roleLevel, String userName, String serverId) {
        ask("logSelectServer", roleLevel, userName, serverId);
    }

    public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
        ask("logCreateRole", roleId, roleName, serverId, serverName);
    }

    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
        ask("logEnterGame", roleId, roleName, roleLevel, serverId, serverName);
    }

    public void logRoleLevel(String roleLevel, String serverId) {
        ask("logRoleLevel", roleLevel, serverId);
    }

    public void onStart() {
        ask("onStart");
    }

    public void onRestart() {
        ask("onRestart");
    }

    public void onResume() {
        ask("onResume");
    }

    public void onPause() {
        ask("onPause");
    }

    public void onStop() {
        ask("onStop");
    }

    public void onDestroy() {
        ask("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        ask("onNewIntent", intent.getAction());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ask("onActivityResult", requestCode + "", resultCode + "");
    }
}
