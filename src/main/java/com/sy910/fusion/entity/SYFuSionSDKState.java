/*
 * Defines the status integers passed to the callback methods; values repeat across groups, so a
 * status only has meaning together with the callback it arrives in.
 */
package com.sy910.fusion.entity;

/**
 * SDK 回调状态值
 *
 */
public class SYFuSionSDKState {

    /**
     * 0 means success for login, logout, pay, init, exit and switch alike, but -1 means cancel for
     * exit and switch while it means failure for login, pay and init.
     */
    public static final int LOGIN_CANCEL = 2;//取消
    public static final int LOGIN_SUCCESS = 0;// 登录成功

    public static final int LOGIN_SUCCESS_COMFIRE = 1;// 登录成功需要在其他地方确认身份，如如果有租赁、跳转到第三方、等回调中成功后才调用扩展参数状态
    public static final int LOGIN_SUCCESS_VERIFY = 3;// 登录成功需要验证手机验证码
    public static final int LOGIN_FAIL = -1;// 登录失败
    public static final int LOGOUT_SUCCESS = 0;// 注销、切换登录成功
    public static final int LOGOUT_FAIL = 1;// 注销、切换登录失败
    public static final int PAY_SUCECSS = 0;// 支付成功
    public static final int PAY_FAIL = -1;// 支付失败
    public static final int INIT_SUCCESS = 0;// 初始化成功
    public static final int INIT_SUCCESS_LOGIN = 1;// 初始化成功后会自动调用登录方法
    public static final int INIT_FAIL = -1;// 初始化失败
    public static final int EXIT_SUCECSS = 0;// 退出成功
    public static final int EXIT_CANCEL = -1;// 退出取消
    public static final int EXIT_FAIL = -2;// 不支持退出
    public static final int SWITCH_SUCECSS = 0;// 切换成功
    public static final int SWITCH_CANCEL = -1;/// 切换失败

    public static final int SWITCH_LOGIN_FAIL = 1;// 切换账号失败，需要重新登录

    public static final int SDK_NOINSTALL = -2;// 第三方安卓渠道安装未安装SDK

    public static final int SWITCH_PASSWORD_CHANGE = 3;// 切换账号需要重新输入密码

}
