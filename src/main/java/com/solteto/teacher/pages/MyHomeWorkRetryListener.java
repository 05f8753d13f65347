/*
 * Handles the retry click after a failed homework load by calling the activity's
 * resetConfiguration through the stored load callback.
 */
package com.solteto.teacher.pages;

import android.view.View;

class MyHomeWorkRetryListener implements View.OnClickListener {
    final MyHomeWorkLoadCallback callback;

    MyHomeWorkRetryListener(MyHomeWorkLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.resetConfiguration();
    }
}
