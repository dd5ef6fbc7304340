/*
 * Maps the 360 exit-dialog result to the fusion exit callback, reporting either continue or quit;
 * unparsable data reports nothing.
 */
package com.sy910.fusion.sdkimpl;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import org.json.JSONObject;
import com.sy910.fusion.entity.SYFuSionSDKState;

/**
 * 360退出按钮打开登录监听回调
 */
class ExitCallback implements IDispatcherCallback {

	final QihooSdkImpl sdkImpl;

	ExitCallback(QihooSdkImpl qihooSdkImpl) {
		sdkImpl = qihooSdkImpl;
	}

	@Override
	public void onFinished(String data) {
		try {
			JSONObject json = new JSONObject(data);
			int which = json.optInt("which", -1);
			// Only "which" equal to 0 means cancel; any other value, including a missing key that
			// optInt turns into -1, reports EXIT_SUCECSS.
			switch (which) {
			case 0:
				sdkImpl.callBack.exitCallBack("继续游戏", SYFuSionSDKState.EXIT_CANCEL);
				break;
			default:
				sdkImpl.callBack.exitCallBack("退出游戏", SYFuSionSDKState.EXIT_SUCECSS);
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
