/*
 * Handles the reply to a request for more time, made from the dialog shown when the correction
 * countdown ends: success restarts the submit countdown with the returned delay, failure shows the
 * message as a toast.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.bean.DelayTimeBean;
import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.exception.HttpException;

/**
 * 完成时延时请求回调。
 */
class FinishDelayCallback extends ResponseCallback {

    final FinishDialogContinueListener finishListener;

    FinishDelayCallback(FinishDialogContinueListener listener, Context context) {
        super(context);
        this.finishListener = listener;
    }

    @Override
    public void onSuccess(String t) {
        DelayTimeBean delayTimeBean = JSON.parseObject(t, DelayTimeBean.class);
        // Set before the restart so startSubmitCountdown reads the new delay; cancelling first
        // keeps only one countdown running.
        finishListener.timeoutTimer.updateActivity.submitTimeoutSeconds = delayTimeBean.getResults().getDelayTime();
        finishListener.timeoutTimer.updateActivity.submitTimer.cancel();
        finishListener.timeoutTimer.updateActivity.startSubmitCountdown();
        LogUtils.e("delay", "延迟成功" + finishListener.timeoutTimer.updateActivity.submitTimeoutSeconds);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        finishListener.timeoutTimer.updateActivity.showToast(msg);
    }
}
