package com.solteto.teacher.commom;

import android.content.DialogInterface;

/**
 * Clears DialogUtils.jpushDialogShown on any dismissal of the dialog.
 */
final class ResetFlagDismissListener implements DialogInterface.OnDismissListener {
    ResetFlagDismissListener() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Resets the flag so a later dialog of this kind may be shown again.
        DialogUtils.jpushDialogShown = false;
    }
}
