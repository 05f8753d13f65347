/*
 * Handles the reply to a request to delay the review order. The delay time in the reply becomes
 * the activity's timeoutSeconds, and the tip timer is restarted so it uses that value. On failure
 * the server message is shown as a toast.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.bean.DelayTimeBean;
import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.exception.HttpException;

class DelayOrderCallback extends ResponseCallback {
    final DelayOrderDialogListener listener;

    DelayOrderCallback(DelayOrderDialogListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(String string) {
        DelayTimeBean timeBean = JSON.parseObject(string, DelayTimeBean.class);
        this.listener.timer.activity.timeoutSeconds = timeBean.getResults().getDelayTime();
        // The running tip timer is cancelled before startTipTimer is called, and tipTimer must
        // already be set when this reply arrives.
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
