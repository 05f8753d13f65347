package com.solteto.teacher.pages;

import android.view.View;

/**
 * Retry action for the load-failed state; resetConfiguration on the activity repeats the load.
 */
class RetryClickListener2 implements View.OnClickListener {
    final HomeWorkLoadCallback callback;

    RetryClickListener2(HomeWorkLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.resetConfiguration();
    }
}
