/*
 * Click handler that closes the payment screen's balanceDialog; that field must already hold a
 * dialog when the click arrives.
 */
package com.solteto.teacher.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PayCollectionActivity activity;

    DismissClickListener(PayCollectionActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.balanceDialog.dismiss();
    }
}
