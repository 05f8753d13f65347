/*
 * Handles the server reply to a request, made from the continue button of the timeout warning
 * dialog, for more correction time: success restarts the activity's submit countdown with the
 * returned delay, failure shows the message as a toast.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.bean.DelayTimeBean;
import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.exception.HttpException;

/**
 * 延时请求回调。
 */
class ExtendDelayCallback extends ResponseCallback {

    final ExtendDialogContinueListener extendListener;

    ExtendDelayCallback(ExtendDialogContinueListener listener, Context context) {
        super(context);
        this.extendListener = listener;
    }

    @Override
    public void onSuccess(String t) {
        DelayTimeBean delayTimeBean = JSON.parseObject(t, DelayTimeBean.class);
        // Stored before the restart so startSubmitCountdown uses the new delay; the old timer is
        // cancelled first so two countdowns never run at once.
        extendListener.timeoutTimer.updateActivity.submitTimeoutSeconds = delayTimeBean.getResults().getDelayTime();
        extendListener.timeoutTimer.updateActivity.submitTimer.cancel();
        extendListener.timeoutTimer.updateActivity.startSubmitCountdown();
        LogUtils.e("delay", "延迟成功" + extendListener.timeoutTimer.updateActivity.submitTimeoutSeconds);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        extendListener.timeoutTimer.updateActivity.showToast(msg);
    }
}
