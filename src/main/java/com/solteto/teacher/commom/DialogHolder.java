package com.solteto.teacher.commom;

import android.app.Dialog;

/**
 * Keeps a dialog so that a later task (DelayedDismissRunnable) can close it.
 */
public class DialogHolder {
    /**
     * Not final, so code in this package may replace or clear it.
     */
    Dialog dialog;

    public DialogHolder(Dialog dialog) {
        this.dialog = dialog;
    }
}
