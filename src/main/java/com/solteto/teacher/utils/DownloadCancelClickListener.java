/*
 * Dialog button handler that closes the dialog and sets the manager's cancelled flag, so code
 * reading that flag treats the download as cancelled.
 */
package com.solteto.teacher.utils;

import android.content.DialogInterface;

class DownloadCancelClickListener implements DialogInterface.OnClickListener {

    final UpdateManager manager;

    DownloadCancelClickListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.cancelled = true;
    }
}
