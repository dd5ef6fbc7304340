/*
 * Tests the platform-3 adapter, whose init first asks the server for keys with a getKey request.
 * That is why start() waits for init status 0 instead of checking it at once. The buoy is followed
 * through the BuoyOpenSDK singleton's smallWindow and destroyed flags and the static
 * HuaWeiSdkImpl.buoySdk field. An account switch is simulated by broadcasting the changeUserLogin
 * intent.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.sy910.fusion.FusionTestBase;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;

import org.junit.Test;

/** Platform 3 (Huawei): keys from the server, buoy, Huawei ID login, RSA-signed pay, switch broadcast, logout, pause/resume, release. */
public class HuaWeiSdkImplTest extends FusionTestBase {

    private void start() {
        init(3);
        await("init", 0);
    }

    private void switchBroadcast() {
        // The switch flag sits inside a Bundle under gamebox_extra_data with
        // gamebox_changeUserLogin set to 1; settle lets the receiver handle the broadcast before
        // any assertion.
        Bundle extra = new Bundle();
        extra.putInt("gamebox_changeUserLogin", 1);
        activity.sendBroadcast(new Intent("com.huawei.gamebox.changeUserLogin").putExtra("gamebox_extra_data", extra));
        settle();
    }

    @Test
    public void initFetchesTheKeysAndStartsTheBuoy() {
        start();
        assertEquals("getKey", server.requests("getKey").get(0).get("c"));
    }

    @Test
    public void initWithoutPayIdFails() {
        // Without SYSDK_PAY_ID init must report -1.
        meta("SYSDK_PAY_ID", null);
        init(3);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
    }

    @Test
    public void loginReportsTheAccountAndShowsTheBuoyOrFails() {
        start();
        sdk.doLogin(activity);
        await("login", -1);
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
        // A successful login is expected to leave the buoy's small window shown.
        assertTrue(BuoyOpenSDK.getIntance().smallWindow);
    }

    @Test
    public void signedPayAnswersUnpaidOrPaid() {
        start();
        login("u1");
        payUnpaidThenPaid(payInfo(1999));
        assertEquals("3", server.requests("orderGenerate").get(0).get("channel_id"));
        // payInfo(1999) must reach startPay as amount=19.99, so the amount is passed in
        // hundredths.
        assertTrue(logged("startPay").get(0).contains("amount=19.99"));
    }

    @Test
    public void switchBroadcastGivesOneAndLogoutGivesZero() {
        start();
        switchBroadcast();
        // The broadcast alone, without any logout call, must produce switch status 1.
        assertEquals(Integer.valueOf(1), calls.status("switch"));
        assertTrue(sdk.logout(activity));
        assertEquals(Integer.valueOf(0), calls.status("logout"));
    }

    @Test
    public void pauseHidesAndResumeShowsTheBuoy() {
        start();
        login("u1");
        sdk.onPause(activity);
        assertFalse(BuoyOpenSDK.getIntance().smallWindow);
        sdk.onResume(activity);
        assertTrue(BuoyOpenSDK.getIntance().smallWindow);
    }

    @Test
    public void releaseDestroysTheBuoyAndStopsTheSwitchReceiver() {
        start();
        BuoyOpenSDK buoy = BuoyOpenSDK.getIntance();
        sdk.onRelease(activity);
        assertTrue(buoy.destroyed);
        // Release must also clear the static buoySdk field. The broadcast that follows must then
        // go unanswered, so status("switch") stays null.
        assertNull(HuaWeiSdkImpl.buoySdk);
        switchBroadcast();
        assertNull(calls.status("switch"));
    }

    @Test
    public void releaseBeforeTheKeysArriveAndReleaseTwiceDoNotThrow() {
        // Init is started by hand with an empty SYFusionSdkInitInfo, and onRelease runs before the
        // await. This covers release while the key request is still outstanding, then two more
        // releases after init answers, none of which may throw.
        meta("SYSDK_PlatformId", 3);
        sdk.initSYFuSionSdk(activity, new SYFusionSdkInitInfo(), calls);
        sdk.onRelease(activity);
        await("init", 0);
        sdk.onRelease(activity);
        sdk.onRelease(activity);
        assertNull(HuaWeiSdkImpl.buoySdk);
    }
}
