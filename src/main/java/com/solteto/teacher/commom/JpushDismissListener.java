package com.solteto.teacher.commom;

import android.content.DialogInterface;

/**
 * Clears DialogUtils.hasJpushDia on any dismissal of the dialog.
 */
final class JpushDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Stateless, so one instance may be attached to any number of dialogs.
     */
    JpushDismissListener() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Resets the flag so a later dialog of this kind may be shown again.
        DialogUtils.hasJpushDia = false;
    }
}
