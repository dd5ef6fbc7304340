/*
 * Forwards Xiaomi pay result codes to the handler: 0 posts 60000, -18003 posts 80000, -18004 posts
 * 70000 and -18006 posts 90000.
 */
package com.sy910.fusion.sdkimpl;

import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

class XiaomiPayListener implements OnPayProcessListener{
	final XiaomiSdkImpl sdk;

    XiaomiPayListener( XiaomiSdkImpl sdk) {
        this.sdk = sdk;
    }

	@Override
	public void finishPayProcess(int flag) {
		switch (flag) {
        case -18004:
        	sdk.handler.sendEmptyMessage(70000);
			break;
		case 0:
        	sdk.handler.sendEmptyMessage(60000);
			break;
		case -18003:
        	sdk.handler.sendEmptyMessage(80000);
			break;
        case -18006:
        	sdk.handler.sendEmptyMessage(90000);
			break;
		// Any unlisted code posts no message, so no pay callback follows.
		default:
			break;
		}
	}

}
