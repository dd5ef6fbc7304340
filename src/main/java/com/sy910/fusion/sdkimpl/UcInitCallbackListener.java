/*
 * Forwards the UC SDK init result to the game's init callback: code 0 reports INIT_SUCCESS, code
 * -100 reports INIT_FAIL, and any other code is only logged, so the game gets no callback for it.
 */
package com.sy910.fusion.sdkimpl;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import com.sy910.fusion.entity.SYFuSionSDKState;

class UcInitCallbackListener implements UCCallbackListener{
	final UcSdkAdapter adapter;

	UcInitCallbackListener(UcSdkAdapter adapter){
		this.adapter=adapter;
	}
		public void onInitResult(int code, String msg) {
			Log.e("UCGameSDK", "UCGameSDK初始化接口返回数据 msg:" + msg + ",code:" + code);
			switch(code){
			case -100://初始化失败
				adapter.callBack.initCallBack("初始化失败", SYFuSionSDKState.INIT_FAIL);
				break;
			case 0://初始化成功
				adapter.callBack.initCallBack("初始化成功", SYFuSionSDKState.INIT_SUCCESS);
				break;
			default:
				break;
			}
		}

		@Override
		public void callback(int statuscode, Object data) {
			onInitResult(statuscode, (String)data);
			
		}

}
