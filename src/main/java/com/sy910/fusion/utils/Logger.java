/*
 * Writes debug logs that are skipped entirely while enabled is false; log uses the fixed TAG and
 * logWithTag a caller-given tag. Both render arrays as their simple type name with the elements in
 * brackets, so an int array {1, 2} becomes "int[] [ 1, 2 ]", and other objects by string
 * concatenation.
 */
package com.sy910.fusion.utils;

import android.util.Log;

import java.lang.reflect.Array;

public class Logger {
	/**
	 * Public and mutable, so any caller can switch every log call off at runtime.
	 */
	public static boolean enabled = true;
	final public static String TAG = "SYFuSionSDK";

	public static void log(Object o) {
		String msg;
		if (enabled) {
			if (o == null) {
				// Null gets a fixed placeholder message here, while logWithTag prints "null".
				msg = "异常未输出";
			} else {
				Class<?> clazz = o.getClass();
				if (clazz.isArray()) {
					StringBuilder arrayDesc = new StringBuilder(
							clazz.getSimpleName());
					arrayDesc.append(" [ ");

					// Reflection handles primitive arrays too, which cannot be cast to Object[].
					int length = Array.getLength(o);
					for (int i = 0; i < length; i++) {
						if (i != 0) {
							arrayDesc.append(", ");
						}
						Object element = Array.get(o, i);
						arrayDesc.append(element);
					}

					arrayDesc.append(" ]");
					msg = arrayDesc.toString();
				} else {
					msg = "" + o;
				}
			}
			Log.d(TAG, msg);
		}
	}

	public static void logWithTag(Object o, String tag) {
		String msg;
		if (enabled) {
			if (o == null) {
				msg = "null";
			} else {
				Class<?> clazz = o.getClass();
				if (clazz.isArray()) {
					StringBuilder arrayDesc = new StringBuilder(
							clazz.getSimpleName());
					arrayDesc.append(" [ ");

					int length = Array.getLength(o);
					for (int i = 0; i < length; i++) {
						if (i != 0) {
							arrayDesc.append(", ");
						}
						Object element = Array.get(o, i);
						arrayDesc.append(element);
					}

					arrayDesc.append(" ]");
					msg = arrayDesc.toString();
				} else {
					msg = "" + o;
				}
			}
			Log.d(tag, msg);
		}
	}
}
