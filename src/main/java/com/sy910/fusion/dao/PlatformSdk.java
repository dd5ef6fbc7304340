package com.sy910.fusion.dao;

import android.app.Activity;

import com.sy910.fusion.entity.SYFusionSdkGameData;
import com.sy910.fusion.entity.SYFusionSdkInitInfo;
import com.sy910.fusion.entity.SYFusionSdkPayInfo;

/**
 * Per-channel SDK contract; each channel implementation maps its own SDK onto these calls and
 * reports results through SYFuSionSdkCallBack.
 */
public interface PlatformSdk {
	/**
	 * Activity 的 onCreat()方法中执行此初始化
	 * 
	 * @param cxt
	 */
	void onCreate(Activity cxt);

	/**
	 * 初始化
	 * 
	 * @param cxt
	 * @param sysdkInitInfo
	 * @param cb
	 */
	void initSdk(Activity cxt, SYFusionSdkInitInfo sysdkInitInfo,SYFuSionSdkCallBack cb);

	/**
	 * 设置调试模式
	 * 
	 * @param mode
	 */
	void setDebugMode(boolean mode);
	/**
	 * 设置横屏
	 * @param cxt
	 * @param h
	 */
	void setLandscape(Activity cxt, boolean h);

	/**
	 * 登录
	 * 
	 * @param cxt
	 */
	void login2(Activity cxt);
	/**
	 * 切换账号
	 * 
	 * @param cxt
	 */
	void logout2(Activity cxt);

	/**
	 * 退出
	 * 
	 * @param cxt
	 */
	boolean isSupportExit(Activity cxt);
	/**
	 * 判断登录状态
	 * 
	 * @param cxt
	 */
	boolean isLogin(Activity cxt);
	/**
	 * 判断是否支持切换
	 * 
	 * @param cxt
	 */
	boolean isSupportSwitchAccount(Activity cxt);
	/**
	 * 进入游戏时的操作
	 * 
	 * @param cxt
	 */
	void enterGame(Activity cxt,SYFusionSdkGameData sysdkGameData);

	/**
	 * 游戏升级、或者创建角色时的操作
	 * 
	 * @param cxt
	 * @param sysdkGameData
	 */
	void reportGameData(Activity cxt,SYFusionSdkGameData sysdkGameData);

	/**
	 * 生成支付订单
	 * 
	 * @param cxt
	 * @param pi
	 */
	String buildPayOrder(SYFusionSdkPayInfo pi, Activity cxt);

	/**
	 * 支付信息
	 * 
	 * @param cxt
	 * @param payInfo
	 */
	void pay2(Activity cxt,SYFusionSdkPayInfo payInfo);
	
	/**
	 * 是否启用防沉迷
	 * 
	 * @param cxt
	 */
	 boolean isAntiAddictionEnabled(Activity cxt) ;
}
