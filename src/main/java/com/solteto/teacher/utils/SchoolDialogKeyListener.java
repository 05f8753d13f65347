package com.solteto.teacher.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps the "complete your school" dialog open on the back key: it closes only through its
 * buttons.
 */
class SchoolDialogKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // True consumes the back key's down and up events, which have repeat count 0, so back
        // never dismisses the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
