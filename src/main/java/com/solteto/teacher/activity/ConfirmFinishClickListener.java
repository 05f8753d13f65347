package com.solteto.teacher.activity;

import android.view.View;

/**
 * The title bar's back icon: closes the screen once the screen agrees (a web screen first goes
 * back in its history).
 */
class ConfirmFinishClickListener implements View.OnClickListener {

    final BaseActivity activity;

    ConfirmFinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The screen decides. When shouldShowTitleBar returns false, the screen stays open.
        if (activity.shouldShowTitleBar()) {
            activity.finish();
        }
    }
}
