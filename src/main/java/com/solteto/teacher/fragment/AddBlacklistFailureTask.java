/*
 * Runs on the UI thread after a failed blacklist add: dismisses the task's progress dialog, then
 * shows the task's failure message as a short toast.
 */
package com.solteto.teacher.fragment;

import android.widget.Toast;

class AddBlacklistFailureTask implements Runnable {
    final AddBlacklistTask task;

    AddBlacklistFailureTask(AddBlacklistTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        Toast.makeText(task.fragment.getActivity(), task.failureMessage, Toast.LENGTH_SHORT).show();
    }
}
