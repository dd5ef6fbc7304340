// Stand-in for the Umipay SDK: the role the game hands to setGameRolerInfo.
package net.umipay.android;

public class GameRolerInfo {
    String serverId, serverName, roleId, roleName, roleLevel;

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }
}
