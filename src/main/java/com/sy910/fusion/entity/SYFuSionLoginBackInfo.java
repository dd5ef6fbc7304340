/*
 * Holds the fields of one login result and renders them as JSON-style text.
 */
package com.sy910.fusion.entity;

/**
 * 登录回调信息
 * 用户id，用户名称字段名统一为userId，userName
 */

public class SYFuSionLoginBackInfo {
	public String userId;//用户id
	public String userName;//用名称
	public int platformId;//平台id
	public String timestamp;//时间戳
	@Override
	public String toString() {
		// platformId is written inside quotes, so 2 becomes "2", and a null field prints as a
		// quoted null.
		return "{\"userName\":"+"\""+userName+"\""+","+"\"userId\" : "+"\""+userId+"\""+","
				+"\"platformId\" : "+"\""+platformId+"\""+" ,\"timestamp\" : "+ " \""+timestamp+"\""+ "}";
	}
	
}
