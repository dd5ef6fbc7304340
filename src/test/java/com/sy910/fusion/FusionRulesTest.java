/*
 * Checks one rule of the SDK's flows per test: pay info is validated before any order is asked
 * for, PayOrderTask reacts to the order id a platform returns, LoginHelper reports a login as JSON
 * and to the server, meta-data lookup handles missing keys, AmountUtils keeps decimal results
 * exact, and TaskExecutor runs each queued task once. Tests use the base class's sdk, activity and
 * calls, and call settle() after anything that runs in the background before asserting.
 * PayOrderTask gets a router whose platform is a java.lang.reflect.Proxy, so the order id alone
 * picks the branch taken.
 */
package com.sy910.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sy910.fusion.dao.PlatformSdk;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;
import com.sy910.fusion.net.TaskExecutor;
import com.sy910.fusion.utils.AmountUtils;
import com.sy910.fusion.utils.AppInfoUtil;
import com.sy910.fusion.utils.LoginHelper;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicIntegerArray;

/** The rules the fusion SDK's jobs rest on. */
public class FusionRulesTest extends FusionTestBase {

    @Test
    public void payIsCheckedBeforeAnOrderIsAsked() {
        // Before init(23) the pay is refused with a toast that is already there without settle(),
        // so this check runs on the calling thread.
        sdk.doPay(activity, payInfo(600));
        assertEquals("sdk还没初始化", toast());
        init(23);
        sdk.doPay(activity, null);
        assertEquals("充值信息不能为空", toast());
        SYFusionSdkPayInfo pay = payInfo(600);
        // A negative rate fails the parameter check only after settle(), and no orderGenerate
        // request reaches the server.
        pay.setRate(-1);
        sdk.doPay(activity, pay);
        settle();
        assertEquals("请填好相应的充值参数", toast());
        assertTrue(server.requests("orderGenerate").isEmpty());
    }

    /** A router whose platform answers the given order id and records the order it is paid with. */
    private SdkRouter routerWithOrder(final String orderId, final String[] paidWith) {
        SdkRouter router = new SdkRouter();
        router.activity = activity;
        // The proxy answers buildPayOrder with orderId and every other method with null; on doPay
        // it records the order id of the pay info passed as its second argument.
        router.platformImpl = (PlatformSdk) Proxy.newProxyInstance(PlatformSdk.class.getClassLoader(),
                new Class<?>[] {PlatformSdk.class}, (proxy, method, args) -> {
                    if (method.getName().equals("doPay")) {
                        paidWith[0] = ((SYFusionSdkPayInfo) args[1]).getOrderId();
                    }
                    return method.getName().equals("buildPayOrder") ? orderId : null;
                });
        return router;
    }

    @Test
    public void payOrderTaskPaysOnlyWithAnOrderId() {
        String[] paidWith = new String[1];
        // An empty id gives the order-failure toast, and "0" gives the user-missing toast without
        // calling doPay, so paidWith[0] stays null until the "o9" run reaches the platform.
        new PayOrderTask(routerWithOrder("", paidWith), payInfo(600), calls).execute();
        settle();
        assertEquals("获取订单失败，请重试", toast());
        new PayOrderTask(routerWithOrder("0", paidWith), payInfo(600), calls).execute();
        settle();
        assertEquals("用户不存在，请重新登录", toast());
        assertNull(paidWith[0]);
        new PayOrderTask(routerWithOrder("o9", paidWith), payInfo(600), calls).execute();
        settle();
        assertEquals("o9", paidWith[0]);
        assertEquals("登录后请调用submitServerData接口", toast());
    }

    @Test
    public void loginHelperReportsTheLoginAsJsonAndToTheServer() throws Exception {
        // The platform id is set in meta-data and also passed in; the JSON result carries it as
        // the string "23".
        meta("SYSDK_PlatformId", 23);
        LoginHelper.showLoginSuccess(activity, "u9", "bob", "tok", 23, calls);
        JSONObject login = new JSONObject(calls.result("login"));
        assertEquals("u9", login.getString("userId"));
        assertEquals("bob", login.getString("userName"));
        assertEquals("23", login.getString("platformId"));
        settle();
        assertEquals("u9", server.requests("loginStats").get(0).get("user_id"));
        // With a null callback, callLoginCallBack throws a NullPointerException with its own
        // message instead of calling back.
        try {
            LoginHelper.callLoginCallBack("cancel", 2, null);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("SYFuSionSDK=====callback is null", expected.getMessage());
        }
    }

    @Test
    public void metaDataWithAMissingKeyIsNull() {
        // The values come back in the order the keys are given, and the whole result is null when
        // a key is missing.
        assertEquals("2001", AppInfoUtil.getMetaData(activity, "SYSDK_APPID", "SYSDK_APPKEY")[0]);
        assertEquals("appkey2001", AppInfoUtil.getMetaData(activity, "SYSDK_APPID", "SYSDK_APPKEY")[1]);
        assertNull(AppInfoUtil.getMetaData(activity, "SYSDK_APPID", "SYSDK_NONE"));
    }

    @Test
    public void amountsAreExact() {
        // A delta of 0 demands exact doubles: 650 / 100.0 at scale 10 with HALF_UP gives 6.5, and
        // 7 / 100.0 gives 0.07, which BigDecimal times 10 gives 0.7 where plain double
        // multiplication gives 0.7000000000000001.
        assertEquals(6.5, AmountUtils.divide(650, 100.0), 0);
        assertEquals(0.1, AmountUtils.divide(10, 100.0), 0);
        assertEquals(0.7, AmountUtils.mul(AmountUtils.div(7, 100.0), 10), 0);
        assertEquals(600, (int) AmountUtils.scaleAmount(6.0, 100.0));
        // formatAmount drops trailing zeros: 6.5 at rate 10 is 65.0 and prints "65", 0.07 at rate
        // 10 prints "0.7".
        assertEquals("65", AmountUtils.formatAmount(AmountUtils.divide(650, 100.0), 10));
        assertEquals("0.7", AmountUtils.formatAmount(0.07, 10));
    }

    @Test
    public void taskExecutorRunsEachTaskOnce() {
        // Each of 300 tasks bumps only its own slot, so after settle() a slot at 0 means a lost
        // task and a slot at 2 means one run twice.
        final AtomicIntegerArray runs = new AtomicIntegerArray(300);
        for (int i = 0; i < runs.length(); i++) {
            final int task = i;
            TaskExecutor.getInstance().execute(() -> runs.incrementAndGet(task));
        }
        settle();
        for (int i = 0; i < runs.length(); i++) {
            assertEquals("task " + i, 1, runs.get(i));
        }
    }
}
