/*
 * Key handler that swallows back-key events with a repeat count of zero by returning true, so the
 * dialog's own back handling never sees them. Other keys and repeated back events return false.
 */
package com.solteto.teacher.activity.wallet;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final ForgetPayPassStepTwoCallback owner;

    DialogKeyListener(ForgetPayPassStepTwoCallback o) {
        owner = o;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        else {
            return false;
        }
    }
}
