/*
 * Each test makes a fresh 1024-bit RSA key pair for the game, stores its private key as Base64 in
 * meta-data with an app id and the pay public key the test picks, and initialises platform 8. With
 * CoolPadPay.PUBLIC_KEY a paid answer verifies; with an unrelated public key it does not, so a
 * paid device still gives pay -1. Pays use product id "8", and checks cover login cancel and
 * failure, rejected and cancelled server checks, amount limits, switch, release and role data.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.iapppay.sdk.main.CoolPadPay;
import com.sy910.fusion.FusionTestBase;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;

import org.junit.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import standin.Device;

/** Platform 8 (CoolPad): auth code exchanged at kupai loginCode, iapppay pay with RSA-signed answers. */
public class CoolPadSdkImplTest extends FusionTestBase {
    private KeyPair game;

    /**
     * The key pair is stored in the game field before its private key goes into meta-data, and
     * init(8) runs last so it reads all three values.
     */
    private void start(String payPublicKey) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        game = generator.generateKeyPair();
        meta("SYSDK_APPID", "2001");
        meta("SYSDK_PAY_PUBLICKEY", payPublicKey);
        meta("SYSDK_PAY_PRIVATEKEY", Base64.getEncoder().encodeToString(game.getPrivate().getEncoded()));
        init(8);
    }

    private SYFusionSdkPayInfo pay(int fen) {
        SYFusionSdkPayInfo pay = payInfo(fen);
        pay.setProductId("8");
        return pay;
    }

    @Test
    public void initWithoutAKeyFails() {
        // start() is not called, so no pay keys are in meta-data, and removing the private key
        // makes init answer -1.
        meta("SYSDK_PAY_PRIVATEKEY", null);
        init(8);
        assertEquals(Integer.valueOf(-1), calls.status("init"));
    }

    @Test
    public void loginExchangesTheCodeCancelGivesTwoAndNoAppIdFails() throws Exception {
        start(CoolPadPay.PUBLIC_KEY);
        assertEquals(Integer.valueOf(0), calls.status("init"));
        // No account is on the device, so this login ends as cancel (2).
        sdk.doLogin(activity);
        await("login", 2);
        login("u1");
        assertTrue(calls.result("login").contains("\"u1\""));
        assertEquals("8", server.requests("loginStats").get(0).get("channel_id"));
        // With the app id removed, a new init(8) is followed by a login that fails with -1.
        meta("SYSDK_APPID", null);
        init(8);
        sdk.doLogin(activity);
        await("login", -1);
    }

    @Test
    public void aCodeTheServerRejectsGivesMinusOneAndCancellingTheCheckGivesTwo() throws Exception {
        start(CoolPadPay.PUBLIC_KEY);
        loginCheckRejectedThenCancelled();
    }

    @Test
    public void payAnswersUnpaidThenPaidWithAVerifiedSignature() throws Exception {
        start(CoolPadPay.PUBLIC_KEY);
        login("u1");
        payUnpaidThenPaid(pay(600));
        assertEquals("8", server.requests("orderGenerate").get(1).get("channel_id"));
    }

    @Test
    public void aPaidAnswerFailsAgainstTheWrongPublicKey() throws Exception {
        // The public key of a newly made pair does not match the one the paid answer verifies
        // against, so the paid device still gives pay -1.
        start(Base64.getEncoder().encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded()));
        login("u1");
        Device.paid = true;
        sdk.doPay(activity, pay(600));
        await("pay", -1);
    }

    @Test
    public void amountsOutOfRangeOnlyShowToasts() throws Exception {
        start(CoolPadPay.PUBLIC_KEY);
        login("u1");
        Device.paid = true;
        // 0 fen and 500001 fen, which is 5000.01 yuan, are refused with toasts alone: no pay
        // callback is made, so status stays null.
        sdk.doPay(activity, pay(0));
        settle();
        assertEquals("收费金额大于0", toast());
        sdk.doPay(activity, pay(500001));
        settle();
        assertEquals("收费金额最大为5000元", toast());
        assertNull(calls.status("pay"));
    }

    @Test
    public void switchAccountAnswersThenLogsInTheNewAccount() throws Exception {
        start(CoolPadPay.PUBLIC_KEY);
        login("u1");
        Device.signIn("u2", "bob");
        sdk.switchAccount(activity);
        // The switch answers 0 before the new account's login arrives, so settle() waits for that
        // login too.
        await("switch", 0);
        settle();
        assertTrue(calls.result("login").contains("\"u2\""));
    }

    @Test
    public void releaseDropsTheKeysAndThePayListener() throws Exception {
        start(CoolPadPay.PUBLIC_KEY);
        sdk.onRelease(activity);
        // Release sets the static appConfig and the pay result callback back to null.
        assertNull(CoolPadSdkImpl.appConfig);
        assertNull(CoolPadPay.mPayResultCallback);
    }

    @Test
    public void roleDataGoesOutForTheUser() throws Exception {
        start(CoolPadPay.PUBLIC_KEY);
        login("u1");
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("u1", server.requests("playerInfo").get(0).get("user_id"));
        // Matched with anyMatch instead of an index, so other loginStats requests may come first.
        assertTrue(server.requests("loginStats").stream().anyMatch(r -> "2".equals(r.get("type"))));
    }
}
