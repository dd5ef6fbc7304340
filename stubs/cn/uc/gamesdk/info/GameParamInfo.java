// Stand-in for UC's game SDK: the game's cp id, game id and server id given to initSDK.
package cn.uc.gamesdk.info;

public class GameParamInfo {
    int cpId, gameId, serverId;
    FeatureSwitch featureSwitch;

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setFeatureSwitch(FeatureSwitch featureSwitch) {
        this.featureSwitch = featureSwitch;
    }
}
