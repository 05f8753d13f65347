/*
 * Runnable that passes its stored value to the activity's bindPenServiceDelayed, so that call can
 * be scheduled and run later.
 */
package com.solteto.teacher.job.activity;

class PendingActionTask implements Runnable {
    final HomeworkCorrectingActivity activity;
    final String value;

    PendingActionTask(HomeworkCorrectingActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        activity.bindPenServiceDelayed(value);
    }
}
