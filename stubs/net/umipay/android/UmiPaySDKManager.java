// Stand-in for the Umipay SDK: keeps the three listeners given to initSDK and answers on them on the main thread (init 0 with credentials, else -1; login 0 with the signed-in standin.Device account, else -1; pay 2 only when Device.paid, else -1; the account view reports onLogout(0) when the device account has signed out).
package net.umipay.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import net.umipay.android.interfaces.AccountCallbackListener;
import net.umipay.android.interfaces.InitCallbackListener;
import net.umipay.android.interfaces.PayCallbackListener;

import standin.Device;

public class UmiPaySDKManager {
    private static AccountCallbackListener accountListener;
    private static PayCallbackListener payListener;
    private static String user;
    /** Recorded: the last role handed over ("serverId/serverName/roleId/roleName/roleLevel") and how often the account view was shown. */
    public static String rolerInfo;
    public static int accountViews;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void initSDK(Activity activity, final GameParamInfo info, final InitCallbackListener initListener,
            AccountCallbackListener account, PayCallbackListener pay) {
        accountListener = account;
        payListener = pay;
        user = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(info.appId) || TextUtils.isEmpty(info.appSecret)) {
                    initListener.onSdkInitFinished(-1, "appId/appSecret missing");
                } else {
                    initListener.onSdkInitFinished(0, "ok");
                }
            }
        });
    }

    public static void showLoginView(Activity activity) {
        final String token = Device.issueToken();
        user = token == null ? null : Device.uid;
        final GameUserInfo info = token == null ? null : new GameUserInfo(user, token);
        post(new Runnable() {
            @Override
            public void run() {
                accountListener.onLogin(info == null ? -1 : 0, info);
            }
        });
    }

    public static void showChangeAccountView(Activity activity, String tag) {
        showLoginView(activity);
    }

    public static void showAccountManageView(Activity activity) {
        accountViews++;
        if (user != null && Device.uid == null) {
            user = null;
            post(new Runnable() {
                @Override
                public void run() {
                    accountListener.onLogout(0, null);
                }
            });
        }
    }

    public static void showPayView(Activity activity, UmiPaymentInfo info) {
        final int code = Device.paid ? 2 : -1;
        post(new Runnable() {
            @Override
            public void run() {
                payListener.onPay(code);
            }
        });
    }

    public static void setGameRolerInfo(Activity activity, GameRolerInfo info) {
        rolerInfo = info.serverId + "/" + info.serverName + "/" + info.roleId + "/" + info.roleName + "/" + info.roleLevel;
    }
}
