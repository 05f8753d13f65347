/*
 * Runs after the submit delay to close the progress dialog and make the left radio button
 * clickable again, undoing what UpdateCorrectSubmitListener set up; each step is skipped when its
 * view is null.
 */
package com.solteto.teacher.job.activity;

/**
 * 提交延时结束后关闭进度框并恢复按钮。
 */
class SubmitResetRunnable implements Runnable {

    final UpdateCorrectSubmitListener submitListener;

    SubmitResetRunnable(UpdateCorrectSubmitListener listener) {
        this.submitListener = listener;
    }

    @Override
    public void run() {
        if (submitListener.updateActivity.progressDialog != null) {
            submitListener.updateActivity.progressDialog.dismiss();
        }
        if (submitListener.updateActivity.leftRadioButton != null) {
            submitListener.updateActivity.leftRadioButton.setClickable(true);
        }
    }
}
