/*
 * Runs on the UI thread with a DispatchResultTask's result: success refreshes the fragment, and
 * failure shows the get_failed_please_check string as a long toast.
 */
package com.solteto.teacher.fragment;

import android.widget.Toast;

import com.solteto.teacher.school.R;

class ShowResultToastTask implements Runnable {
    final DispatchResultTask task;

    ShowResultToastTask(DispatchResultTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.success) {
            task.owner.fragment.refresh();
        } else {
            String s1 = task.owner.fragment.getResources().getString(R.string.get_failed_please_check);
            Toast.makeText(task.owner.fragment.getActivity(), s1, Toast.LENGTH_LONG).show();
        }

    }
}
