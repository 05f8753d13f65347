/*
 * Opens RejectHomeworkActivity for the current homework, passing its id under "homeworkId" and
 * waiting for a result.
 */
package com.solteto.teacher.job.activity;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.job.RejectHomeworkActivity;

class HomeworkRejectClickListener implements View.OnClickListener {
	final HomeworkCorrectingActivity activity;

	HomeworkRejectClickListener(HomeworkCorrectingActivity homeworkCorrectingActivity) {
		activity = homeworkCorrectingActivity;
	}

	public void onClick(View v) {
		Intent rejectHomeworkIntent = new Intent(activity,
				RejectHomeworkActivity.class);
		rejectHomeworkIntent.putExtra("homeworkId", activity.job.getId());
		// The outcome comes back through the activity's onActivityResult with request code 103.
		activity.startActivityForResult(rejectHomeworkIntent,
				103);
	}
}
