// Stand-in for UC's game SDK: the screen orientation of the SDK's views.
package cn.uc.gamesdk;

public enum UCOrientation {
    LANDSCAPE, PORTRAIT
}
