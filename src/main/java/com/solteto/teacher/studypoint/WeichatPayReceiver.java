/*
 * Maps the "errcode" string of a received broadcast to a pay outcome. "0" reports "1" to
 * payCallback.activity.payResult. "-1" and "-3" report "0". "-2", "-4" and "-5" only show a
 * persistent toast.
 */
package com.solteto.teacher.studypoint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.utils.LogUtils;

class WeichatPayReceiver extends BroadcastReceiver {

    /**
     * Gives access to the activity that receives results and hosts the toasts.
     */
    final OrderPayCallback payCallback;

    WeichatPayReceiver(OrderPayCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String errorCode = intent.getStringExtra("errcode");
        // Codes outside these six cases fall through, and nothing happens.
        switch (errorCode) {
            case "0"://支付成功
                payCallback.activity.payResult("1");
                break;
            case "-1"://支付失败
                payCallback.activity.payResult("0");
                break;
            case "-2"://取消支付
                LogUtils.showToastForever(payCallback.activity, "已取消支付");
                break;
            case "-3"://发送失败
                payCallback.activity.payResult("0");
                break;
            case "-4"://微信认证失败
                LogUtils.showToastForever(payCallback.activity, "微信认证失败");
                break;
            case "-5"://不支持
                LogUtils.showToastForever(payCallback.activity, "不支持错误");
                break;
        }
    }
}
