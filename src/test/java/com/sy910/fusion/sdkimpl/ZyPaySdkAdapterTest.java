/*
 * Checks the Zy adapter, platform 17, which has no login. Pay and role reporting run right after
 * init(17), with the role id r1 sent as user_id. The refused paths only show a toast and leave the
 * status in calls null.
 */
package com.sy910.fusion.sdkimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sy910.fusion.FusionTestBase;

import org.junit.Test;

import java.util.Map;

/** Platform 17 (Zy): no login; the role id stands in for the uid. */
public class ZyPaySdkAdapterTest extends FusionTestBase {

    @Test
    public void initSucceedsAndLoginOnlyShowsItsToast() {
        init(17);
        assertTrue(calls.has("init", 0));
        sdk.doLogin(activity);
        // doLogin only shows this toast and records no login status.
        assertEquals("sdk没有登陆接口", toast());
        assertNull(calls.status("login"));
    }

    @Test
    public void payOrdersOnTheRoleIdAndSucceedsOnlyWhenPaid() {
        init(17);
        payUnpaidThenPaid(payInfo(600));
        // Index 1 is the second orderGenerate request. It carries channel 17 and the role id r1 as
        // user_id.
        Map<String, String> order = server.requests("orderGenerate").get(1);
        assertEquals("17", order.get("channel_id"));
        assertEquals("r1", order.get("user_id"));
    }

    @Test
    public void payUnderOneYuanOnlyShowsItsToast() {
        init(17);
        // payInfo(50) is below one yuan, so the adapter shows the "金额大于1元" toast and records no
        // pay status.
        sdk.doPay(activity, payInfo(50));
        settle();
        assertEquals("金额大于1元", toast());
        assertNull(calls.status("pay"));
    }

    @Test
    public void roleDataGoesOutUnderTheRoleId() {
        init(17);
        sdk.submitRoleLoginData(activity, role());
        sdk.submitExtendsData(activity, role());
        settle();
        assertEquals("r1", server.requests("playerInfo").get(0).get("user_id"));
        Map<String, String> stats = server.requests("loginStats").get(0);
        // The login stats go out under the role id as well, with type "2".
        assertEquals("r1", stats.get("user_id"));
        assertEquals("2", stats.get("type"));
    }
}
