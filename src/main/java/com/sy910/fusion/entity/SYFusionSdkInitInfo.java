/*
 * Holds the startup options handed to initSdk: orientation, debug flag, location code and the
 * engine swipe switch; being Serializable, it can be put into an Intent or Bundle as an extra.
 */
package com.sy910.fusion.entity;

import java.io.Serializable;

/**
 * 游戏的横竖屏，SDK含有的横屏的渠道，有横屏渠道判断，如果跟游戏的横竖屏不一致，先执行横竖屏，等SDK初始化成功，再切换为游戏的横竖屏。如果有不一致的，在这里无需处理，在SDK初始化成功后，需要判断是否是非法分辨率进行处理。
 *          
 * 
 */
public class SYFusionSdkInitInfo implements Serializable{

    private int channelId;
    // 是否横屏
    private boolean isLandScape;
    // 是否调试模式
    private boolean isDebug;
    /**
     * 地理位置 1 国内 2国外
     */
    private int location;//地理位置

    /**
     * Only this field has an explicit default; the other fields start at 0 or false until their
     * setters run.
     */
    private boolean isCocos2dOrUnity3d = false;//是否阻止Cocos2dx或 unity3d的 swipe 的事件，false：阻止，true：不阻止


    public int getLocation() {
        return location;
    }


    public boolean isCocos2dOrUnity3d() {
        return isCocos2dOrUnity3d;
    }


    public boolean isDebug() {
        return isDebug;
    }

    public boolean isLandScape() {
        return isLandScape;
    }

    public void setCocos2dOrUnity3d(boolean isCocos2dOrUnity3d) {
        this.isCocos2dOrUnity3d = isCocos2dOrUnity3d;
    }

    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public void setLandScape(boolean isLandScape) {
        this.isLandScape = isLandScape;
    }

    /**
     * location is documented as 1 or 2, but this setter stores any int without checking.
     */
    public void setLocation(int location) {
        this.location = location;
    }
}
