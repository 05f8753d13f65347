/*
 * Button handler that closes the dialog it belongs to, whichever button the which argument names.
 */
package com.solteto.teacher.job;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final JobPlazaFragment plazaFragment;

    DismissDialogListener(JobPlazaFragment fragment) {
        plazaFragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
