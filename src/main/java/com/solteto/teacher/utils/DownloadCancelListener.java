/*
 * Treats a cancelled dialog, for example one closed with the back key, like the cancel button: it
 * dismisses the dialog, then sets the manager's cancelled flag.
 */
package com.solteto.teacher.utils;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnCancelListener {

    final UpdateManager manager;

    DownloadCancelListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        manager.cancelled = true;
    }
}
