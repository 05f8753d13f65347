/*
 * Timer that asks whether to keep correcting. A prompt appears once when 600 seconds remain and
 * again when the countdown ends, each with continue and stop buttons. The two prompts use
 * different listener pairs, so the result of answering depends on which prompt was shown.
 */
package com.solteto.teacher.job.activity;

import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.view.WindowManager;

class ReviewTimeoutTimer extends CountDownTimer {
    final HomeworkCorrectingActivity activity;

    ReviewTimeoutTimer(HomeworkCorrectingActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division matches only while 600000 to 600999 ms remain, so with a one-second
        // interval the prompt shows just once.
        if (millisUntilFinished / 1000 == 600 && activity != null) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage("已经批改55分钟了，还要继续批改吗?")
                    .setPositiveButton("继续", new DelayOrderDialogListener(this))
                    .setNegativeButton("不批改了", new ReviewCancelListener(this))
                    .create();
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (activity != null) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage("已经批改55分钟了，还要继续批改吗?")
                    .setPositiveButton("继续", new DelayOrderConfirmListener(this))
                    .setNegativeButton("不批改了", new CancelRecordDialogListener(this))
                    .create();
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            dialog.show();
        }
    }
}
