/*
 * Carries one role's server, id, level, name and VIP level as strings from the game to the
 * channel; PlatformSdk takes it in submitRoleLoginData when a role enters or is created, and in
 * submitExtendsData before the game exits.
 */
package com.sy910.fusion.entity;

/**
 * 游戏信息：角色进入游戏，角色创建，角色升级等角色信息用户。
 * 
 * 
 */
public class SYFusionSdkGameData {

    /**
     * The accessors keep the servce spelling, so getServceId and setServceId are the names to
     * call.
     */
    private String servceId;// 角色信息用服务器id
    private String servceName;// 角色信息用服务器名称
    private String roleId;// 当前登录角色的ID
    /**
     * Levels are held as strings, so a level of 10 is passed as "10" and nothing here checks that
     * it is a number.
     */
    private String roleLevel;// 当前登录角色的等级
    private String roleName;// 当前登录角色的名称
    private String vipLevel;// 当前登录角色的VIP级别,没有vip级别的游戏可传非vip等级

    private String original;// 第三方SDK个性设置，目前没有用到


    public String getOriginal() {
        return original;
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

    public String getServceId() {
        return servceId;
    }

    public String getServceName() {
        return servceName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setOriginal(String original) {
        this.original = original;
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

    public void setServceId(String servceId) {
        this.servceId = servceId;
    }

    public void setServceName(String servceName) {
        this.servceName = servceName;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
