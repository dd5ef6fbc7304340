/*
 * Reads device details and, above all, values the app declares as manifest meta-data, through
 * PackageManager.getApplicationInfo with GET_META_DATA for the current package. Each meta-data
 * getter catches NameNotFoundException, prints the trace and returns a fallback such as 0, "" or
 * null. Some getters accept a value stored either as an int or as a string: they try getInt first
 * and fall back to getString when it yields 0. md5 turns a UTF-8 string into a lowercase hex
 * digest, and getVersionName logs and returns the package version name.
 */
package com.sy910.fusion.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppInfoUtil {

	/**
	 * 获得设备型号
	 */
	public static String getDeviceModel() {
		String deviceModel = "";
		try {
			deviceModel = Build.MODEL;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceModel;
	}

	/**
	 * 获得设备id
	 */
	public static String getDeviceId2(Context context) {

		String deviceId = "";

		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Any exception here, such as a SecurityException or a null service, leaves deviceId
			// empty; the call itself can still return null.
			deviceId = tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceId;
	}

	public static String md5(String source) {
		MessageDigest m = null;
		try {
			m = MessageDigest.getInstance("MD5");
			m.reset();
			m.update(source.getBytes("UTF-8"));

		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
			System.exit(-1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Gets the digest of the cleartext that gets
		// updated in this method.
		byte[] digest = m.digest();

		StringBuffer hexString = new StringBuffer();
		// turn each byte into hex
		for (int i = 0; i < digest.length; i++) {
			// Masking with 0xff makes the byte unsigned, so -1 becomes 255 ("ff") instead of a
			// sign-extended "ffffffff".
			int bt = digest[i] & 0xff;
			// Single-digit values get a leading zero so each byte is exactly two characters, e.g.
			// 10 becomes "0a"; the 16 digest bytes give 32 characters.
			if (Integer.toHexString(bt).length() == 1) {
				hexString.append("0").append(Integer.toHexString(bt));
			} else {
				hexString.append(Integer.toHexString(bt));
			}
		}

		return hexString.toString();
	}

	/**
	 * 获取元数据，可能为String或者Int类型
	 * 
	 * @return null if a key is missing
	 */
	public static String[] getMetaData(Context context, String... names) {
		// Results are positional: metaDatas[i] holds the value for names[i].
		String[] metaDatas = new String[names.length];
		Logger.log("meta size = " + names.length);

		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = ai.metaData;
			for (int i = 0; i < names.length; i++) {
				if (meta.containsKey(names[i])) {
					// getInt yields 0 for a string entry, so 0 falls back to getString; a real
					// integer 0 has no string and stays "0".
					int id = meta.getInt(names[i]);
					if (id == 0) {
						String value = meta.getString(names[i]);
						metaDatas[i] = value == null ? "" + id : value;
					} else {
						// An int entry such as 42 becomes "42" without consulting getString.
						metaDatas[i] = "" + id;
					}
				} else {
					// One missing key discards every value already read and makes the whole call
					// return null.
					return null;
				}
			}

			return metaDatas;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getAppId(Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = ai.metaData;

			// getInt yields 0 when the key is absent or holds a string, so 0 covers both "not set"
			// and a string-typed id.
			return meta.getInt("SYSDK_APPID");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return 0;
	}

	public static String getAppIdString(Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = ai.metaData;

			// Yields null, not "", when the key is absent or stored as an int.
			return meta.getString("SYSDK_APPID");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return "";
	}
	
	/**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {

    ApplicationInfo info = null;
    PackageManager mPackageManager = null;

    try {
        mPackageManager = context.getApplicationContext()
                .getPackageManager();
        info = mPackageManager.getApplicationInfo(
                context.getPackageName(), 0);
    } catch (NameNotFoundException e) {
    }
    return (String) mPackageManager.getApplicationLabel(info);
}

	public static int getPlatformId(Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = ai.metaData;

			return meta.getInt("SYSDK_PlatformId");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return 0;
	}

	public static String getAppKey(Context context) {
		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = ai.metaData;

			return meta.getString("SYSDK_APPKEY");

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 获取应用的gameid
	 */
	public static String getGameId(Context context) {
		PackageManager pm = context.getPackageManager();
		String value = "";
		try {
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = ai.metaData;
			
			// The value is read only as an int and turned into text, so a missing key gives "0"
			// while a failed lookup keeps the empty string.
			value = ""+meta.getInt("SYSDK_GAMEID");
			
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * Gather SDK credentials, Fetch data from Manifest
	 */
	public static String[] getAppCredentials(Context context) {
		// Index 0 holds the app id and index 1 the app key; the array becomes null only when the
		// package lookup fails.
		String[] credentials = new String[2];

		PackageManager pm = context.getPackageManager();

		try {
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = ai.metaData;

			// Both are read with getString, so an id stored as an int comes back null;
			// getAppCredentialsWithIntId reads it as an int instead.
			credentials[0] = meta.getString("SYSDK_APPID");
			credentials[1] = meta.getString("SYSDK_APPKEY");
		} catch (NameNotFoundException e) {
			credentials = null;
			e.printStackTrace();
		}

		return credentials;

	}

	
	/**
	 * 返回appid为整形的应用场景
	 */
	public static String[] getAppCredentialsWithIntId(Context context)
	{
		String[] credentials = new String[2];
		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = ai.metaData;

			// An absent or string-typed id gives "0" here.
			credentials[0] = ""+meta.getInt("SYSDK_APPID");
			credentials[1] = meta.getString("SYSDK_APPKEY");
		} catch (NameNotFoundException e) {
			credentials = null;
			e.printStackTrace();
		}
		return credentials;
	}
	
	
	/**
	 * get LenovoAppId.
	 * 
	 * @return String appid
	 */
	public static String getLenovoAppId(Context context) {
		String appId = null;

		PackageManager pm = context.getPackageManager();

		try {
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = ai.metaData;
			// Null when the key is absent or not stored as a string.
			appId = meta.getString("lenovo.open.appid");
		} catch (NameNotFoundException e) {
			appId = null;
			e.printStackTrace();
		}

		return appId;
	}

	public static String getCpId(Context context) {
		PackageManager pm = context.getPackageManager();
		ApplicationInfo info;
		try {
			info = pm.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = info.metaData;
			// A missing key returns null rather than a default such as "0".
			if (meta.containsKey("SYSDK_CPID")) {
				int cpId = meta.getInt("SYSDK_CPID");
				String strCpId = cpId + "";
				// getInt yields 0 for a string entry, which is then read with getString.
				if (cpId == 0 && meta.getString("SYSDK_CPID") != null) {
					strCpId = meta.getString("SYSDK_CPID");
				}
				// An int 7 gives "7", a string "abc" gives "abc", and an int 0 with no string
				// value gives "0".
				return strCpId;
			} else {
				return null;
			}
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	public static String getVersionName(Context context){
		PackageManager pm = context.getPackageManager();
		
		if(pm == null)
		{
			return "";
		}
		
		try {
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			// Concatenation turns a null versionName into the text "null" instead of a null
			// return.
			String name = "" + info.versionName;
			Logger.logWithTag(name, "game version");	
			return name;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// A failed lookup returns null, unlike the "" given when no PackageManager is available.
		return null;
	}

}
