/*
 * Starts ExercisePreviewActivity when the preview text on the homework setting screen is clicked,
 * using SettingHomeWorkActivity as the launching context.
 */
package com.solteto.teacher.student;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.schedule.ExercisePreviewActivity;

class PreviewClickListener implements View.OnClickListener {
    final SettingHomeWorkActivity activity;

    PreviewClickListener(SettingHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ExercisePreviewActivity.class);
        activity.startActivity(intent);
    }
}
