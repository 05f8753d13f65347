package com.solteto.teacher.activity;

import android.content.DialogInterface;

/**
 * Closes the dialog showing the support phone number when no dialer could be opened.
 */
class TelephoneFailedDialogListener implements DialogInterface.OnClickListener {

    final CustomerServiceActivity activity;

    TelephoneFailedDialogListener(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This choice only closes the dialog; the screen stays as it is.
        dialog.dismiss();
    }
}
