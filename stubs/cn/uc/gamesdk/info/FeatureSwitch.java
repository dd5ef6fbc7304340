// Stand-in for UC's game SDK: feature switches passed with the game parameters.
package cn.uc.gamesdk.info;

public class FeatureSwitch {
    final boolean payHistory, logout;

    public FeatureSwitch(boolean payHistory, boolean logout) {
        this.payHistory = payHistory;
        this.logout = logout;
    }
}
