/*
 * OK-button listener for the code-sent alert. It closes the clicked dialog and keeps a reference
 * to the callback that showed it.
 */
package com.solteto.teacher.setupactivity;

import android.content.DialogInterface;

class CodeSentDialogListener implements DialogInterface.OnClickListener {

    final CodeSentDialogCallback parent;

    CodeSentDialogListener(CodeSentDialogCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
