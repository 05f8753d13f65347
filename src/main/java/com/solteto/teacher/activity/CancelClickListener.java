/*
 * Closes the LocalVideosActivty it was built with by calling finish when the attached view is
 * clicked, without setting a result first.
 */
package com.solteto.teacher.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final LocalVideosActivty activity;

    CancelClickListener(LocalVideosActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
