/*
 * Receives the UC payment result that UcSdkAdapter.startPay hands to pay. On code 0 with a
 * non-null order it prints the order id, amount, pay way and pay way name to standard output; it
 * makes no fusion callback, and it ignores every other code.
 */
package com.sy910.fusion.sdkimpl;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

class UcPayCallbackListener implements UCCallbackListener{
	final UcSdkAdapter adapter;

	UcPayCallbackListener(UcSdkAdapter adapter){
		this.adapter=adapter;
	}
		public void onPayResult(int code, OrderInfo order) {
			if (code == 0 && order != null) {
				String orderId = order.getOrderId();//获取订单号
				float orderAmount = order.getOrderAmount();//获取订单金额
				int payWay = order.getPayWay();//获取支付方式
				String payWayName = order.getPayWayName();//获取支付方式名称
				System.out.print(orderId + "," + orderAmount + "," + payWay + "," + payWayName);
				
			}
		}

		@Override
		public void callback(int statuscode, Object data) {
			onPayResult(statuscode, (OrderInfo)data);
			
		}

}
