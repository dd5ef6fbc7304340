/*
 * Declares two native methods that return sign keys and sign a data string.
 */
package com.sy910.fusion.utils;

public class SYSignUtil {

	public static native String[] getSignKey();

	public static native String signKey(String dataString, String i,
			String random, String signKeyK, String signKeyH, String signKeyI,
			String signKeyJ);

}
