/*
 * Turns the Xiaomi login result into handler messages: -18006 posts 50000, 0 stores the account
 * info statically and posts 10000, and any other code posts 20000.
 */
package com.sy910.fusion.sdkimpl;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class XiaomiLoginCallback implements OnLoginProcessListener {
	final XiaomiSdkImpl sdk;

    XiaomiLoginCallback( XiaomiSdkImpl sdk) {
        this.sdk = sdk;
    }
	@Override
	public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
		if (code == -18006) {
			sdk.handler.sendEmptyMessage(50000);
		} else if(code == 0) {
			// Stored before posting so the handler finds it when it processes message 10000.
			XiaomiSdkImpl.accountInfo = accountInfo;
			sdk.handler.sendEmptyMessage(10000);
		}else{
			sdk.handler.sendEmptyMessage(20000);
		}
	}
}
