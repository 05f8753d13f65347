/*
 * Receives Alipay result messages on the order screen's thread and turns the status into a toast,
 * plus a call to OrderActivity.payResult on success or failure.
 */
package com.solteto.teacher.studypoint;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.solteto.teacher.pay.alipay.AlipayResult;

class PayResultHandler extends Handler {
	final OrderActivity activity;
	PayResultHandler(OrderActivity host) {
		this.activity = host;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 3 is the what value that AlipayRunnable sets; messages with any other value are ignored.
		case 3:
			AlipayResult result = new AlipayResult((String) msg.obj);
			// 同步返回需要验证的信息
			result.getResult();
			String resultStatus = result.getResultStatus();
			// 判断resultStatus 为9000则代表支付成功
			Intent intent = new Intent();
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
				activity.payResult(OrderActivity.PAY_SUCCESS);
			} else {
				// Status 8000 only shows a pending toast and leaves the order screen open, without
				// opening the result screen.
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT)
							.show();
					activity.payResult(OrderActivity.PAY_FAILURE);
				}
			}
		}
	}
}
