/*
 * Starts HomeWorkSettedActivity when the attached view is clicked, using StudentActivity as the
 * launching context.
 */
package com.solteto.teacher.student;

import android.content.Intent;
import android.view.View;

class HomeWorkClickListener implements View.OnClickListener {
    final StudentActivity activity;

    HomeWorkClickListener(StudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, HomeWorkSettedActivity.class);
        activity.startActivity(intent);
    }
}
