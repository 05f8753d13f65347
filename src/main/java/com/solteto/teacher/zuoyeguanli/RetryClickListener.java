/*
 * Retries a failed job list load by rerunning MyHomeWorkActivity.resetConfiguration with the
 * current pageIndex.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final JobListCallback callback;

    RetryClickListener(JobListCallback jobListCallback) {
        callback = jobListCallback;
    }

    @Override
    public void onClick(View v) {

        callback.activity.resetConfiguration();
    }
}
