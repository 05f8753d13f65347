/*
 * Handles one poll reply for PayByParentActivity. A body with err_no 0 opens the result screen
 * with the price and closes the payer screen, while any other reply or a network failure schedules
 * the next poll.
 */
package com.solteto.teacher.studypoint;

import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.zuoyeguanli.PayResultActivity;

class PayResultCallback extends ResponseCallback{
	final PayResultPoller poller;
	PayResultCallback(PayResultPoller poller, Context context){
		super(context);
		this.poller = poller;
	}
	@Override
	public void onSuccess(String result) {	
		//判断err_no是成功与否
		if (result.contains("\"err_no\":0,\"")) {
			Intent intent = new Intent(poller.activity, PayResultActivity.class);
			intent.putExtra("data", poller.activity.payInfo.getResults().getPrice());
			poller.activity.startActivity(intent);
			poller.activity.finish();
		}else{
			poller.activity.getResult();
		}
	}
	@Override
	public void showBusinessFail( String msg) {
		// 取消提示信息输出
	}
	@Override
	public void onFailure(int errorCode, String msg) {
		poller.activity.getResult();
	}
}
