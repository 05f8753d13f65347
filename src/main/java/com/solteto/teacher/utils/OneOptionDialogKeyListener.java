package com.solteto.teacher.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps the one-button dialog open on the back key: it closes only through its button.
 */
class OneOptionDialogKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key's down and up events, both with repeat count 0, so
        // back never cancels the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
