/*
 * Receives float-button events from the UC SDK and only writes the event code to the log; the
 * message is cast to String but otherwise unused, as is the adapter reference.
 */
package com.sy910.fusion.sdkimpl;

import cn.uc.gamesdk.UCCallbackListener;
import com.sy910.fusion.utils.Logger;

class FloatButtonCallbackListener implements UCCallbackListener{
	
	final UcSdkAdapter adapter;

	FloatButtonCallbackListener(UcSdkAdapter adapter){
		this.adapter=adapter;
	}
		public void onFloatButtonEvent( int code, String msg) {
			Logger.log(code);
		}

		@Override
		public void callback(int statuscode, Object data) {
			onFloatButtonEvent(statuscode, (String)data);
			
		}

}
