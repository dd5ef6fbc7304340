package com.sy910.fusion.dao;

/**
 * SDK 回调接口全版本
 * 
 */
public interface SYFuSionSdkCallBack {
	/**
	 * 初始化回调
	 * 
	 * @param result
	 * @param status
	 */
	void initCallBack(String result, int status);

	/**
	 * 登录回调
	 * 
	 * @param result
	 * @param userName
	 * @param status
	 */
	void loginCallBack(String result, String userName, int status);

	/**
	 * 支付回调
	 * 
	 * @param result
	 * @param status
	 */
	void payCallBack(String result, int status);

	/**
	 * 退出回调
	 * 
	 * @param result
	 * @param status
	 */
	void exitCallBack(String result, int status);
	
	/**
	 * 注销回调
	 * 
	 * @param result
	 * @param status
	 */
	void logoutCallBack(String result, int status);
	/**
	 * 切换账号回调
	 * 
	 * @param result
	 * @param status
	 */
	void switchAccountCallBack(String result, int status);
	/**
	 * 防沉迷状态回调
	 * @param result
	 * @param status
	 */
	void antiAddictionCallBack(String result, int status);
}
