/*
 * Shows the crash details in a dialog when clicked. AppState builds the message from the error
 * activity's launch intent. The dialog offers a close button and a copy button backed by
 * CopyErrorClickListener, and its message text is resized after showing.
 */
package com.solteto.teacher.utils;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.school.R;

/**
 * Listener for the "Error details" button.
 */
class ErrorDetailsClickListener implements View.OnClickListener {

    final DefaultErrorActivity activity;

    ErrorDetailsClickListener(final DefaultErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String  msg=AppState.getAllErrorDetailsFromIntent(this.activity, this.activity.getIntent());
        // The message TextView exists only once show() has built the dialog, so findViewById is
        // chained after show.
        TextView errorDetailsTextView = (TextView) new AlertDialog.Builder(activity)
                .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                .setMessage(msg)
                .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, new CopyErrorClickListener(this)).show()
                .findViewById(android.R.id.message);
        // getDimension already returns pixels, so COMPLEX_UNIT_PX applies the size without further
        // scaling.
        errorDetailsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
    }
}
