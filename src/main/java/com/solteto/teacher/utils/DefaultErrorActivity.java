package com.solteto.teacher.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.solteto.teacher.school.R;

/**
 * The screen shown after a crash (started by AppState's handler): restart the app, close it, or
 * read and copy the error details.
 */
public class DefaultErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customactivityoncrash_default_error_activity);

        Button restartButton = (Button) findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        // Raw Class: null when the extra is missing or names no class.
        Class restartActivityClass = AppState.getRestartActivityClassFromIntent(getIntent());
        // A null class means there is nothing to restart.
        if (restartActivityClass != null) {
            restartButton.setOnClickListener(new RestartClickListener(this, restartActivityClass));
        } else {
            // Nothing to restart: only closing is offered.
            restartButton.setVisibility(View.GONE);
        }
        findViewById(R.id.customactivityoncrash_error_activity_close_button)
                .setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.customactivityoncrash_error_activity_more_info_button)
                .setOnClickListener(new ErrorDetailsClickListener(this));
    }

    /** Puts the full error details on the clipboard. */
    void copyErrorToClipboard() {
        // Built on each copy, so the date is the time of copying, not of the crash.
        String errorInformation = AppState.getAllErrorDetailsFromIntent(this, getIntent());
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled with the details title string.
        ClipData clip = ClipData.newPlainText(
                getString(R.string.customactivityoncrash_error_activity_error_details_title), errorInformation);
        clipboard.setPrimaryClip(clip);
    }
}
