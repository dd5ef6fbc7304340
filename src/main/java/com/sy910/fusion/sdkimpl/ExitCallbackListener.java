/*
 * Maps the UC SDK exit-dialog result onto the fusion exit callback: code -703 reports EXIT_CANCEL,
 * code -702 reports EXIT_SUCECSS, and any other code produces no callback at all.
 */
package com.sy910.fusion.sdkimpl;

import cn.uc.gamesdk.UCCallbackListener;
import com.sy910.fusion.entity.SYFuSionSDKState;

class ExitCallbackListener implements UCCallbackListener{
	
	final UcSdkAdapter adapter;

	ExitCallbackListener(UcSdkAdapter adapter){
		this.adapter=adapter;
	}
		public void onExitResult(int code, String msg) {
			if (-703 == code) {
				adapter.callBack.exitCallBack("继续游戏", SYFuSionSDKState.EXIT_CANCEL);
			} else if (-702 == code) {
				adapter.callBack.exitCallBack("游戏退出", SYFuSionSDKState.EXIT_SUCECSS);
			}
		}

		@Override
		public void callback(int statuscode, Object data) {
			onExitResult(statuscode, (String)data);
			
		}

}
