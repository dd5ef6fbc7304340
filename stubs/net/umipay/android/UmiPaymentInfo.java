// Stand-in for the Umipay SDK: the pay request the game fills in.
package net.umipay.android;

/**
 * Each setter only stores its value with no check, and this stub's showPayView reads none of them.
 */
public class UmiPaymentInfo {
    int serviceType, payMoney;
    String desc, tradeno, roleGrade, roleId, roleName, serverId, customInfo;

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public void setRoleGrade(String roleGrade) {
        this.roleGrade = roleGrade;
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

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }
}
