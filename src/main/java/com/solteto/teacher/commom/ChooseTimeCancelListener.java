/*
 * Closes the time picker dialog on click; no callback is called, so the caller gets no result.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

final class ChooseTimeCancelListener implements View.OnClickListener {
    final Dialog dialog;

    ChooseTimeCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
