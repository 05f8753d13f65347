/*
 * Restarts the app from its error screen. On click, it builds an explicit intent for the activity
 * class given at construction and passes it, with the error activity, to
 * AppState.restartApplicationWithIntent.
 */
package com.solteto.teacher.utils;

import android.content.Intent;
import android.view.View;

/**
 * Listener for the "Restart app" button.
 */
class RestartClickListener implements View.OnClickListener {

    final DefaultErrorActivity activity;

    final Class restartActivity;

    RestartClickListener(final DefaultErrorActivity activity, final Class restartActivity) {
        this.activity = activity;
        this.restartActivity = restartActivity;
    }

    @Override
    public void onClick(View v) {
        // Restart given activity.
        final Intent intent = new Intent(activity, this.restartActivity);
        AppState.restartApplicationWithIntent(activity, intent);
    }
}
