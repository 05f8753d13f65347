/*
 * Dialog button handler that only closes the dialog; the stored manager is kept but not read here.
 */
package com.solteto.teacher.utils;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {

    final UpdateManager manager;

    DismissOnClickListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
