/*
 * Turns the Alipay result string sent by AlipayPayRunnable into a toast and, on success, closes
 * the recharge screen. Only messages with what 1 are acted on; any other value is ignored.
 */
package com.solteto.teacher.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.solteto.teacher.pay.alipay.AlipayResult;

class PayResultHandler extends Handler {
    final RechargeActivity activity;

    PayResultHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 支付宝支付结果
            case 1:
                AlipayResult payResult = new AlipayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功",
                            Toast.LENGTH_SHORT).show();
                    // Result code 10 goes back to the screen that started this activity before it
                    // finishes. The 8000 status and every other status only toast and leave the
                    // screen open.
                    activity.setResult(10);
                    activity.finish();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(activity, "支付结果确认中",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "支付失败",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
