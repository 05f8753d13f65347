/*
 * Retries the homework load by calling resetConfiguration on the activity held by the failed
 * HomeWorkLoadCallback.
 */
package com.solteto.teacher.pages;

import android.view.View;

class HomeWorkRetryClickListener implements View.OnClickListener {
    final HomeWorkLoadCallback callback;

    HomeWorkRetryClickListener(HomeWorkLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.resetConfiguration();
    }
}
