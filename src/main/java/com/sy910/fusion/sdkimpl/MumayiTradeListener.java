/*
 * Reports Mumayi trade results to the fusion pay callback: resultCode 1 reports success and then
 * asks the user centre to check the user state, resultCode 0 reports failure, and any other code
 * produces no callback.
 */
package com.sy910.fusion.sdkimpl;

import android.content.Intent;
import android.os.Bundle;

import com.mumayi.paymentcenter.business.onTradeListener;
import com.sy910.fusion.entity.SYFuSionSDKState;
import com.sy910.fusion.utils.Logger;

class MumayiTradeListener implements onTradeListener{
    final MumayiSdkImpl sdk;
	
	MumayiTradeListener(MumayiSdkImpl sdk) {
            this.sdk = sdk;
        }
	

	@Override
	public void onTradeFinish(String tradeCode, int resultCode, Intent tradeData) {
		if (resultCode == 1) {
			// The success branch reads its extras from the Intent the library passes in.
			Bundle tradeResult = tradeData.getExtras();
			final String orderId = tradeResult.getString("orderId");
			final String productName = tradeResult.getString("productName");
			final String productPrice = tradeResult.getString("productPrice");
			sdk.callback.payCallBack("支付完成", SYFuSionSDKState.PAY_SUCECSS);
			
			// Runs after the success callback, against the activity last stored on the sdk.
			sdk.userCenter.checkUserState(sdk.activity);//校验用户状态

		} else if (resultCode == 0) {
			sdk.callback.payCallBack("支付失败", SYFuSionSDKState.PAY_FAIL);
			// The log line records the code, which is always 0 in this branch.
			Logger.log(resultCode + "支付结果回调失败");
		}
	}
}
