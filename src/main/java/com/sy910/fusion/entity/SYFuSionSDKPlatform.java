package com.sy910.fusion.entity;

/**
 * SDK全版本平台定以 切勿修改
 * 
 */
public class SYFuSionSDKPlatform {
	/**
	 * These ids are paired by name with the version strings in SYFuSionSDKPlatformVersion; values
	 * must stay stable and unique.
	 */
	public static final int SDK_UC = 1;// uc9
	public static final int SDK_MI = 2;// 小米
	public static final int SDK_HUAWEI = 3;// 华为
	public static final int SDK_WDJ = 4;// 豌豆荚
	public static final int SDK_MUMAYI = 5;// 木蚂蚁
	public static final int SDK_MEIZU = 6;// 魅族
	public static final int SDK_LENOVO = 7;// 联想
	public static final int SDK_CoolPad = 8;// 酷派
	public static final int SDK_JINLI = 9;// 金立
	public static final int SDK_JIFENG = 10;// 机锋
	public static final int SDK_DANGLE = 11;//当乐网
	public static final int SDK_BAIDUZHUSHOU = 12;//百度助手
	public static final int SDK_ANZHI = 13;//安智
	public static final int SDK_OPPO = 14;//OPPO
	public static final int SDK_360 = 15;//360
	public static final int SDK_FREEMARKET = 16;//free_market
	public static final int SDK_ZHUOYI=17;//卓易
	public static final int SDK_MZW=18;//梦之玩
	public static final int SDK_YOUMI=19;//有米
	public static final int SDK_VIVO=20;//步步高
	public static final int SDK_SOUGOU=21;//搜狗
	public static final int SDK_YYH=22;//应用汇
	public static final int SDK_SY=23;//SY测试
}
