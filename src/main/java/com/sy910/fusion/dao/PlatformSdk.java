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
	 * 登录
	 * 
	 * @param cxt
	 */
	void doLogin(Activity cxt);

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
	 * Activity 的 onResume()中传 true，onPause()中传 false
	 * @param cxt
	 * @param resumed
	 */
	void setResumed(Activity cxt, boolean resumed);

	/**
	 * 切换账号
	 * 
	 * @param cxt
	 */
	void switchAccount(Activity cxt);
	/**
	 * 释放资源，Activity 的 onDestroy()中调用
	 * 
	 * @param cxt
	 */
	void onRelease(Activity cxt);

	/**
	 * 防沉迷查询，结果经 antiAddictionCallBack 返回
	 * 
	 * @param cxt
	 */
	boolean getAntiAddiction(Activity cxt);
	/**
	 * 退出；渠道自己处理退出时返回 true，否则返回 false，由游戏退出
	 * 
	 * @param cxt
	 */
	boolean onExit(Activity cxt);
	/**
	 * 显示用户中心
	 * 
	 * @param cxt
	 */
	boolean showPersonView(Activity cxt);
	/**
	 * 游戏退出前提交角色数据
	 * 
	 * @param cxt
	 */
	void submitExtendsData(Activity cxt,SYFusionSdkGameData sysdkGameData);

	/**
	 * 进入游戏、创建角色时提交角色数据
	 * 
	 * @param cxt
	 * @param sysdkGameData
	 */
	void submitRoleLoginData(Activity cxt,SYFusionSdkGameData sysdkGameData);

	/**
	 * 生成支付订单
	 * 
	 * @param cxt
	 * @param pi
	 */
	String buildPayOrder(SYFusionSdkPayInfo pi, Activity cxt);

	/**
	 * 支付
	 * 
	 * @param cxt
	 * @param payInfo
	 */
	void doPay(Activity cxt,SYFusionSdkPayInfo payInfo);
	
	/**
	 * 注销
	 * 
	 * @param cxt
	 */
	 boolean logout(Activity cxt) ;
}
