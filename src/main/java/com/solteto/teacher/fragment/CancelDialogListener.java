/*
 * Dialog button handler whose only action is to dismiss the dialog that was clicked, leaving
 * everything else unchanged.
 */
package com.solteto.teacher.fragment;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final AddressFragment fragment;

    CancelDialogListener(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
