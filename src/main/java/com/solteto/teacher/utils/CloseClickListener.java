/*
 * Closes the app when the view is clicked, by passing the activity given at construction to
 * AppState.closeApplication.
 */
package com.solteto.teacher.utils;

import android.view.View;

/**
 * Listener for the "Close app" button.
 */
class CloseClickListener implements View.OnClickListener {

    final DefaultErrorActivity activity;

    CloseClickListener(final DefaultErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppState.closeApplication(this.activity);
    }
}
