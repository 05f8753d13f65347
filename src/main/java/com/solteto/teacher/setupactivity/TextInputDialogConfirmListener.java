/*
 * Confirm-button listener for the teach-time remarks dialog. It copies the text typed in the
 * dialog's EditText into the activity's remarksView and then closes the dialog.
 */
package com.solteto.teacher.setupactivity;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Listener for teach time text input page.
 */

class TextInputDialogConfirmListener implements DialogInterface.OnClickListener {

    final TeachTimeSetUpActivity activity;
    final EditText editText;

    TextInputDialogConfirmListener(TeachTimeSetUpActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.remarksView.setText(editText.getText());
        dialog.dismiss();

    }
}
