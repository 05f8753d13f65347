/*
 * Watches the correction time: when exactly 600 whole seconds remain it asks whether to keep
 * correcting, and when the countdown ends it asks again; each dialog's buttons either request more
 * time or give up and close the screen.
 */
package com.solteto.teacher.job.activity;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.view.WindowManager;

/**
 * 批改超时倒计时。
 */
class UpdateCorrectTimeoutTimer extends CountDownTimer {

    final UpdateCorrectActivity updateActivity;

    UpdateCorrectTimeoutTimer(UpdateCorrectActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.updateActivity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 剩余 600 秒时提示
        if (millisUntilFinished / 1000 != 600L || updateActivity == null) {
            // Integer division means 600999 ms gives 600 and shows the dialog, while 599999 ms
            // gives 599 and returns.
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(updateActivity)
                .setMessage("已经批改55分钟了，还要继续批改吗?")
                .setPositiveButton("继续", new ExtendDialogContinueListener(this))
                .setNegativeButton("不批改了", new ExtendDialogCancelListener(this))
                .create();
        // TYPE_SYSTEM_ALERT puts the dialog in a system window layer above ordinary application
        // windows.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    @Override
    public void onFinish() {
        if (updateActivity != null) {
            AlertDialog dialog = new AlertDialog.Builder(updateActivity)
                    .setMessage("已经修改55分钟了，还要继续批改吗?")
                    .setPositiveButton("继续", new FinishDialogContinueListener(this))
                    .setNegativeButton("不批改了", new FinishDialogCancelListener(this))
                    .create();
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            dialog.show();
        }
    }
}
