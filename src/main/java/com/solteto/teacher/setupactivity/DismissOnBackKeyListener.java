/*
 * Closes the activity's popup window when the back key reaches the view this listener is attached
 * to, skipping the call while no popup has been created.
 */
package com.solteto.teacher.setupactivity;

import android.view.KeyEvent;
import android.view.View;

class DismissOnBackKeyListener implements View.OnKeyListener {
    final QuestionForSubjectSetUpActivity activity;

    DismissOnBackKeyListener(QuestionForSubjectSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {

        if (i == KeyEvent.KEYCODE_BACK) {
            if (activity.popupWindow != null) {
                activity.popupWindow.dismiss();
            }
        }
        // Returning false lets the back key carry on to the normal handlers after the popup
        // closes.
        return false;

    }
}
