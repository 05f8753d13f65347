/*
 * Skips the request once the payer screen is destroyed, which is what ends the polling chain;
 * payInfo must already be parsed.
 */
package com.solteto.teacher.studypoint;

// 向服务端请求支付结果，未成功时由PayResultCallback调用getResult继续请求
class PayResultPoller implements Runnable{
	final PayByParentActivity activity;
	PayResultPoller(PayByParentActivity host){
		this.activity = host;
	}
	@Override
	public void run() {
		if(!activity.destroyed)
		  ApiService.getPayResult(activity.payInfo.getResults().getOrder_id(),
				  new PayResultCallback(this,activity));
	}
}
