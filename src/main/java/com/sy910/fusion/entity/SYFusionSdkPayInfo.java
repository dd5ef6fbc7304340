/*
 * Collects what one payment needs: order, price, product, role, server and channel-specific
 * extras, handed to buildPayOrder and doPay. Each field is plain state behind a getter and setter,
 * and nothing here validates or converts values. Being Serializable, it can be put into an Intent
 * or Bundle.
 */
package com.sy910.fusion.entity;

import java.io.Serializable;

/**
 * 支付信息
 * 
 * 
 */
public class SYFusionSdkPayInfo implements Serializable{

    /**
     * Every string field starts as null, so a getter for a field that was never set returns null.
     */
    private String orderId; // 根据商品id，游戏CP订单号区分是哪种物品
    /**
     * The unit of amount depends on the currency: yuan for RMB but cents for US dollars, so a
     * price of 6 yuan is stored as 6 while 6 dollars is stored as 600.
     */
    private int amount; // 价格1-人民币(元) 2-美元（美分） 3-日元  6-韩币  7-泰币  8-台币
    private String productId; // 商品ID
    private String productName; // 商品名称
    private String roleId; // 角色ID
    private String roleName; // 角色名称
    private String roleLevel; // 当前角色的等级
    private String vipLevel; // 当前角色的VIP级别,若没有VIP级别可传非VIP级别
    private String serverId; // 角色所属服ID
    private String serverName; // 角色所属服名称
    private String gameName; // 游戏名称
    private String token; // 用户身份的唯一标识偶有第三方SDK使用
    private String callbackURL; // 自定义的后台支付成功回调地址，华为用

    private String uid;// 用户的id,华为使用（华为需要传入老版接口获得的uid，否则后台验证不通过,其他渠道建议不使用）
    /**
     * orderTime is a string, so its date format is whatever the caller supplies.
     */
    private String orderTime; // 下单日期(uc渠道特殊支付使用)
    private String serect;//自己后台的密钥，联通时才会有

    private String original ; //特殊渠道透传内容

    /**
     * rate starts at -1 rather than 0, so getRate returns -1 until setRate is called.
     */
    private int rate = -1; //人民币和美元汇率
    /**
     * lastMoney is text, unlike amount, and is not recomputed from amount and rate here.
     */
    private String lastMoney;//渠道人民币转换的价格

    /**
     * vivoSign is stored as given; this class does no signing or encryption.
     */
    private String vivoSign;//vivo渠道RSA加密的支付信息

    /**
     * The field name callback_info differs from its accessors, getCallBackInfo and
     * setCallBackInfo, which are the names to use.
     */
    private  String callback_info;//透传
    public int getAmount() {
        return amount;
    }

    public String getCallBackInfo() {
        return callback_info;
    }

    public String getCallbackURL() {
        return callbackURL;
    }

    public String getGameName() {
        return gameName;
    }

    public String getLastMoney() {
        return lastMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOriginal() {
        return original;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getRate() {
        return rate;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getSerect() {
        return serect;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVivoSign() {
        return vivoSign;
    }

    /**
     * The int is stored as given, so zero or negative amounts pass through unchanged.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCallBackInfo(String callback_info) {
        this.callback_info = callback_info;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setLastMoney(String lastMoney) {
        this.lastMoney = lastMoney;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Setting -1 again puts rate back to its starting value.
     */
    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSerect(String serect) {
        this.serect = serect;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVivoSign(String vivoSign) {
        this.vivoSign = vivoSign;
    }
}
