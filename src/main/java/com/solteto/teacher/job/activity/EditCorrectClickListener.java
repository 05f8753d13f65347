/*
 * Click handler that opens UpdateCorrectActivity to edit a correction. It passes the loaded job
 * details and the homework id, and waits for a result from that screen.
 */
package com.solteto.teacher.job.activity;

import android.content.Intent;
import android.view.View;

class EditCorrectClickListener implements View.OnClickListener {
    final JobDetailsShowActivity activity;
    final String homeworkId;

    EditCorrectClickListener(JobDetailsShowActivity activity, String homeworkId) {
        super();
        this.activity = activity;
        this.homeworkId = homeworkId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, UpdateCorrectActivity.class);
        intent.putExtra("jobDetailsJson", this.activity.jobDetails);
        intent.putExtra("homework_id", this.homeworkId);
        // The details activity receives the edit result with request code 111.
        this.activity.startActivityForResult(intent, 111);
    }
}
