/*
 * Runs an Alipay payment for one order string and hands the raw result string to the paying
 * activity's handler, where AlipayResultHandler turns it into feedback.
 */
package com.solteto.teacher.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final AlipayOrderCallback parent;
    final String orderInfo;

    AlipayPayRunnable(AlipayOrderCallback parent, String orderInfo) {
        this.parent = parent;
        this.orderInfo = orderInfo;
    }

    public void run() {
        PayTask alipay = new PayTask(parent.activity);
        String result = alipay.pay(orderInfo, true);
        Message msg = new Message();
        // AlipayResultHandler acts only on what 1, so this value must stay in step with its
        // switch.
        msg.what = 1;
        msg.obj = result;
        parent.activity.handler.sendMessage(msg);
    }
}
