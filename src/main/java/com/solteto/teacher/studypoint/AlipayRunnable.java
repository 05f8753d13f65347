/*
 * Calls Alipay's blocking pay for the order string, then hands the raw result string to the order
 * screen's handler as a message with what 3, which PayResultHandler parses.
 */
package com.solteto.teacher.studypoint;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {
	final OrderPayCallback host;
	final String orderInfo;
	AlipayRunnable(OrderPayCallback host, String orderInfo){
		this.host = host;
		this.orderInfo = orderInfo;
	}
	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(host.activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo, true);

		Message msg = new Message();
		msg.what = 3; // SDK_PAY_FLAG;
		msg.obj = result;
		host.activity.payHandler.sendMessage(msg);
	}
}
