/*
 * Handles a click in the exercise preview screen by starting the homework-sending activity, using
 * the stored activity as both the intent's context and its launcher.
 */
package com.solteto.teacher.schedule;

import android.content.Intent;
import android.view.View;

class ExercisePreviewClickListener implements View.OnClickListener{
    final ExercisePreviewActivity activity;

    ExercisePreviewClickListener(ExercisePreviewActivity exercisePreviewActivity) {
        activity = exercisePreviewActivity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SendHomeWorkActivity.class);
        activity.startActivity(intent);
    }

}
