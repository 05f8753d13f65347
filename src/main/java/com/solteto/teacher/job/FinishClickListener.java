package com.solteto.teacher.job;

import android.view.View;

/**
 * Click handler that finishes the HomeworkSqueActivity it holds, which closes that screen.
 */
class FinishClickListener implements View.OnClickListener {
    HomeworkSqueActivity activity;

    FinishClickListener(HomeworkSqueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
