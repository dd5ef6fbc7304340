/*
 * Converts the 360 payment result into payCallBack status 0 for success or -1 for anything else.
 */
package com.sy910.fusion.sdkimpl;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QihooPayCallback implements IDispatcherCallback {

	final QihooSdkImpl sdkImpl;

	QihooPayCallback(QihooSdkImpl qihooSdkImpl) {
		sdkImpl = qihooSdkImpl;
	}

	@Override
	public void onFinished(String result) {
		String msg = null;
		int status = 0;
		try {
			JSONObject jsonRes = new JSONObject(result);
			int retCode = jsonRes.getInt("error_code");
			// getString throws when "error_msg" is absent, which skips payCallBack entirely, even
			// for error_code 0.
			String errMsg = jsonRes.getString("error_msg");
			switch (retCode) {
			case 0:
				msg = "支付成功";
				break;
			// Any other code (e.g. still in progress) is not a success either.
			case -1:
			case 1:
			default:
				status = -1;
				msg = "支付失敗";
				break;
			}
			sdkImpl.callBack.payCallBack(msg, status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
