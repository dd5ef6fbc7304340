// Stand-in for UC's game SDK: init, login with the device's signed-in account (sid = its token), pay unpaid unless Device.paid, logout notify, exit, float button and extended data recorded.
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

import standin.Device;

public class UCGameSDK {
    private static final UCGameSDK INSTANCE = new UCGameSDK();
    private static int orders;

    private boolean initialised;
    private String sid;
    private UCCallbackListener logoutListener;
    /** Recorded: whether the float button exists and is shown. */
    public boolean floatButtonCreated, floatButtonShown;
    /** Recorded: the last extended data submitted, as "type data". */
    public String extendData;

    public static UCGameSDK defaultSDK() {
        return INSTANCE;
    }

    public void setOrientation(UCOrientation orientation) {
    }

    public void setLoginUISwitch(UCLoginFaceType type) {
    }

    public void setLogoutNotifyListener(UCCallbackListener listener) throws UCCallbackListenerNullException {
        logoutListener = need(listener);
    }

    /** A fresh session: nobody logged in, no float button. Answers 0. */
    public void initSDK(Activity activity, UCLogLevel level, boolean debug, GameParamInfo info,
                        final UCCallbackListener listener) throws UCCallbackListenerNullException {
        need(listener);
        initialised = true;
        sid = null;
        floatButtonCreated = floatButtonShown = false;
        extendData = null;
        post(listener, 0, "init success");
    }

    /** 0 with the signed-in account's token as sid; -600 (cancel) with none; -10 before init. */
    public void login(Activity activity, UCCallbackListener listener) throws UCCallbackListenerNullException {
        need(listener);
        if (!initialised) {
            post(listener, -10, "not initialised");
            return;
        }
        String token = Device.issueToken();
        if (token == null) {
            post(listener, -600, "login cancelled");
        } else {
            sid = token;
            post(listener, 0, "login success");
        }
    }

    public String getSid() {
        return sid;
    }

    /** Answers the logout notify listener: 0 logged out, -11 nobody logged in, -10 before init. */
    public void logout() throws UCCallbackListenerNullException {
        need(logoutListener);
        if (!initialised) {
            post(logoutListener, -10, "not initialised");
        } else if (sid == null) {
            post(logoutListener, -11, "not logged in");
        } else {
            sid = null;
            post(logoutListener, 0, "logout success");
        }
    }

    /** 0 with the order when paid, else -500 (pay view left unpaid). */
    public void pay(Activity activity, PaymentInfo payment, UCCallbackListener listener)
            throws UCCallbackListenerNullException {
        need(listener);
        if (sid != null && Device.paid) {
            post(listener, 0, new OrderInfo("uc" + (++orders), payment.getAmount() / 100f, 1, "standin"));
        } else {
            post(listener, -500, null);
        }
    }

    /** The exit view: the user confirms, -702. */
    public void exitSDK(Activity activity, UCCallbackListener listener) {
        post(listener, -702, "exit");
    }

    public void submitExtendData(String type, JSONObject data) {
        extendData = type + " " + data;
    }

    public void createFloatButton(Activity activity, UCCallbackListener listener) throws UCCallbackListenerNullException {
        need(listener);
        floatButtonCreated = true;
    }

    public void showFloatButton(Activity activity, double x, double y, boolean visible)
            throws UCFloatButtonCreateException {
        if (!floatButtonCreated) {
            throw new UCFloatButtonCreateException("float button not created");
        }
        floatButtonShown = visible;
    }

    public void destoryFloatButton(Activity activity) {
        floatButtonCreated = floatButtonShown = false;
    }

    private static UCCallbackListener need(UCCallbackListener listener) throws UCCallbackListenerNullException {
        if (listener == null) {
            throw new UCCallbackListenerNullException("listener is null");
        }
        return listener;
    }

    private static void post(final UCCallbackListener listener, final int code, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.callback(code, data);
            }
        });
    }
}
