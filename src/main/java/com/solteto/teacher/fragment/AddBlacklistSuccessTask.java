/*
 * Runs on the UI thread after a successful blacklist add: closes the task's progress dialog,
 * toasts the success message, then refreshes the fragment.
 */
package com.solteto.teacher.fragment;

import android.widget.Toast;

class AddBlacklistSuccessTask implements Runnable {
    final AddBlacklistTask task;

    AddBlacklistSuccessTask(AddBlacklistTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        Toast.makeText(task.fragment.getActivity(), task.successMessage, Toast.LENGTH_SHORT).show();
        task.fragment.refresh();
    }
}
