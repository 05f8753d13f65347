/*
 * Handles the keyboard action of HuoDongActivity's text field: on the send action it hides the
 * soft keyboard and queues a HuoDongSendRunnable on the UI thread, which reads the field through
 * this listener's activity field.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class DiscussEditorActionListener implements TextView.OnEditorActionListener {
    final HuoDongActivity activity;

    DiscussEditorActionListener(HuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        boolean flag = false;
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            InputMethodManager imManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the window token of the currently focused view to find the keyboard to hide.
            imManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            activity.runOnUiThread(new HuoDongSendRunnable(this));
            flag = true;
        }
        // True consumes the send action; any other action id returns false, so the default editor
        // handling still runs.
        return flag;
    }
}
