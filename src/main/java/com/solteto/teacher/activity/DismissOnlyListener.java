/*
 * Dialog button handler for the payment screen that only dismisses its dialog; the activity stays
 * open and no further step starts.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

class DismissOnlyListener implements DialogInterface.OnClickListener {
    final PayCollectionActivity activity;

    DismissOnlyListener(PayCollectionActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
