// Stand-in for the sy910 SDK centre's pay info: holds the order fields the adapter sets.
package com.sy910.sdk.entity;

public class SYSDKPayInfo {
    private int amount;
    private int rate;
    private String productId;
    private String productName;
    private String cpOrderId;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private String callbackInfo;
    private String callbackURL;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setCallbackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }
}
