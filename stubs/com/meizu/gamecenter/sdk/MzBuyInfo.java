// Stand-in for Meizu's game-centre SDK: the order a game pays for, filled by chained setters.
package com.meizu.gamecenter.sdk;

import java.util.HashMap;
import java.util.Map;

public class MzBuyInfo {
    final Map<String, Object> fields = new HashMap<>();

    private MzBuyInfo put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public MzBuyInfo setBuyCount(int v) { return put("buyCount", v); }
    public MzBuyInfo setCpUserInfo(String v) { return put("cpUserInfo", v); }
    public MzBuyInfo setOrderAmount(String v) { return put("orderAmount", v); }
    public MzBuyInfo setOrderId(String v) { return put("orderId", v); }
    public MzBuyInfo setPerPrice(String v) { return put("perPrice", v); }
    public MzBuyInfo setProductBody(String v) { return put("productBody", v); }
    public MzBuyInfo setProductId(String v) { return put("productId", v); }
    public MzBuyInfo setProductSubject(String v) { return put("productSubject", v); }
    public MzBuyInfo setProductUnit(String v) { return put("productUnit", v); }
    public MzBuyInfo setSign(String v) { return put("sign", v); }
    public MzBuyInfo setSignType(String v) { return put("signType", v); }
    public MzBuyInfo setCreateTime(long v) { return put("createTime", v); }
    public MzBuyInfo setAppid(String v) { return put("appid", v); }
    public MzBuyInfo setUserUid(String v) { return put("userUid", v); }
    public MzBuyInfo setPayType(int v) { return put("payType", v); }
}
