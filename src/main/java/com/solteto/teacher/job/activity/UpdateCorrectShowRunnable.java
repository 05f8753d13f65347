/*
 * Runnable that passes its stored message to bindPenServiceDelayed when run, so the binding can be
 * posted for later.
 */
package com.solteto.teacher.job.activity;

/**
 * 延迟执行服务绑定。
 */
class UpdateCorrectShowRunnable implements Runnable {

    final UpdateCorrectActivity updateActivity;
    final String message;

    UpdateCorrectShowRunnable(UpdateCorrectActivity activity, String message) {
        this.updateActivity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        updateActivity.bindPenServiceDelayed(message);
    }
}
