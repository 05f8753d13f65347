/*
 * Applies the result of a delay request made through the confirm dialog. The delay time in the
 * reply replaces the activity's timeoutSeconds, the tip timer is cancelled and started again, and
 * on failure the message is shown as a toast.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.bean.DelayTimeBean;
import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.exception.HttpException;

class DelayOrderConfirmCallback extends ResponseCallback {
    final DelayOrderConfirmListener listener;

    DelayOrderConfirmCallback(DelayOrderConfirmListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(String string) {
        DelayTimeBean timeBean = JSON.parseObject(string, DelayTimeBean.class);
        this.listener.timer.activity.timeoutSeconds = timeBean.getResults().getDelayTime();
        // Cancelling first means the old countdown stops before the new one starts, and tipTimer
        // must be non-null at this point.
        this.listener.timer.activity.tipTimer.cancel();
        this.listener.timer.activity.startTipTimer();
        LogUtils.e("ykl", "延迟成功" + this.listener.timer.activity.timeoutSeconds);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        this.listener.timer.activity.showToast(msg);
    }
}
