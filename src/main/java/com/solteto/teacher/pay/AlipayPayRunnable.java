/*
 * Runs the Alipay payment for an order string on a worker thread. It posts the raw result string
 * to the recharge activity's handler as a message with what 1, where PayResultHandler parses it.
 */
package com.solteto.teacher.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable{
    final AlipayRechargeCallback callback;
    final String payInfo;
    AlipayPayRunnable(AlipayRechargeCallback callback, String payInfo){
        this.callback = callback;
        this.payInfo = payInfo;
    }
    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(callback.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo, true);
        // The result is handed over as a message so that the toasts and finish in PayResultHandler
        // run on the handler's thread rather than this worker thread.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        callback.activity.handler.sendMessage(msg);
    }
}
