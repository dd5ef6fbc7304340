/*
 * Turns the result of the 360 user-center query into one status code and hands it, with a message
 * or the raw result, to the fusion callback's antiAddictionCallBack.
 */
package com.sy910.fusion.sdkimpl;

import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.sy910.fusion.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 防沉迷
 */
class AntiAddictionCallback implements IDispatcherCallback {

	final QihooSdkImpl sdkImpl;

	AntiAddictionCallback(QihooSdkImpl qihooSdkImpl) {
		sdkImpl = qihooSdkImpl;
	}

	@Override
	public void onFinished(String result) {
		Logger.log("getAdult" + result);
		int i = -1;
		if (TextUtils.isEmpty(result)) {
			sdkImpl.callBack.antiAddictionCallBack("获取失败", i);
			return;
		}
		// The code i starts at -1 and keeps the last value assigned if parsing throws: for
		// {"error_code":0} with no "content", i stays 0; for error_code 5 it is 5; only a full
		// path yields ret[0].status.
		try {
			JSONObject jsonRes = new JSONObject(result);
			i = jsonRes.getInt("error_code");
			if (i == 0) {
				JSONObject libs = jsonRes.getJSONObject("content");
				JSONArray arrays = libs.getJSONArray("ret");
				JSONObject lib = arrays.getJSONObject(0);
				i = lib.getInt("status");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sdkImpl.callBack.antiAddictionCallBack(result, i);
	}
}
