/*
 * Turns the message posted after an Alipay payment into user feedback: it parses the result
 * string, shows a toast for the status code, and on success also calls downWeike and closes the
 * payment screen.
 */
package com.solteto.teacher.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.solteto.teacher.pay.alipay.AlipayResult;

class AlipayResultHandler extends Handler {
    final PayCollectionActivity activity;

    AlipayResultHandler(PayCollectionActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        String resultStatus;
        switch (msg.what) {
            case 1:
                // msg.obj is cast to String, so only the result string posted by AlipayPayRunnable
                // fits here.
                AlipayResult payResult = new AlipayResult((String) msg.obj);
                payResult.getResult();
                // 获取result码
                resultStatus = payResult.getResultStatus();
                // Only 9000 calls downWeike and finishes; 8000 shows a pending toast and leaves
                // the screen open; any other status, null included, shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    activity.downWeike();
                    activity.finish();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
			default:
				break;
        }
    }

}
