// Stand-in for UC's game SDK: the login UI mode.
package cn.uc.gamesdk;

public enum UCLoginFaceType {
    USE_WIDGET
}
