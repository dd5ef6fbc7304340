/*
 * Login listener that stores the account and posts 10000 on flag 0; -102 and every other flag post
 * 20000, so the handler reports the same login failure for all of them.
 */
package com.sy910.fusion.sdkimpl;

import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

class XiaomiLoginProcessListener implements OnLoginProcessListener{
	final XiaomiSdkImpl sdk;

    XiaomiLoginProcessListener( XiaomiSdkImpl sdk) {
        this.sdk = sdk;
    }
    
	@Override
	public void finishLoginProcess(int flag , MiAccountInfo accountInfo) {
		switch (flag) {
		case 0:
			// The static field is written before the message is queued, so the handler reads the
			// new account.
			XiaomiSdkImpl.accountInfo = accountInfo;
			sdk.handler.sendEmptyMessage(10000);
			break;
		case -102:
			sdk.handler.sendEmptyMessage(20000);
			break;
		default:
			sdk.handler.sendEmptyMessage(20000);
			break;
		}
	}	

}
