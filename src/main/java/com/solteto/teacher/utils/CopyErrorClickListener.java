/*
 * Handles the copy button of the error-details dialog. It reaches the error activity through the
 * ErrorDetailsClickListener that created it, asks that activity to copy the error to the
 * clipboard, then shows a short toast confirming the copy.
 */
package com.solteto.teacher.utils;

import android.content.DialogInterface;
import android.widget.Toast;

import com.solteto.teacher.school.R;

/**
 * Listener for the "Copy" button.
 */
class CopyErrorClickListener implements DialogInterface.OnClickListener {

    final ErrorDetailsClickListener errorListener;

    CopyErrorClickListener(final ErrorDetailsClickListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        errorListener.activity.copyErrorToClipboard();
        Toast.makeText(errorListener.activity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
    }
}
