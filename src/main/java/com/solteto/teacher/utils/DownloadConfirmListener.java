/*
 * Dialog button handler for accepting an update: it closes the current dialog first, then asks the
 * manager to open its download dialog.
 */
package com.solteto.teacher.utils;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {

    final UpdateManager manager;

    DownloadConfirmListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        manager.showDownloadDialog();
    }
}
